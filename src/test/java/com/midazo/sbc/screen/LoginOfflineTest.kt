/*
 * With the test server closed before login, the request fails; the login screen shows its error
 * text, which begins with a fixed prefix, and leaves the login button enabled for another try.
 */
package com.midazo.sbc.screen

import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginOfflineTest : StandInTest() {
    @Test
    fun unreachableServerShowsTheErrorMessage() {
        server.close()
        val login = login("alice", "alice123")
        assertTrue(login.text(R.id.tv_error).startsWith("ប្រតិបត្តិការមិនជោគជ័យ "))
        assertTrue(login.findViewById<android.view.View>(R.id.btn_login).isEnabled)
    }
}
