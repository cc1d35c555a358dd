/*
 * Drives login from the launcher and checks where it leads. A good login opens the main screen
 * with the user's header and channel 1's fight. Once the login state is stored, the launcher skips
 * the login screen. A refused login stays put and shows the server's message. The channel picker
 * stores and loads the chosen channel, and an unauthorized answer ends the session.
 */
package com.midazo.sbc.screen

import android.view.View
import android.widget.ListView
import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.login.LoginActivity
import com.midazo.sbc.screen.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : StandInTest() {
    @Test
    fun loginReachesTheMainScreenWithTheUsersHeader() {
        val main = follow(login("alice", "alice123"), ShareActivity::class.java).get()
        assertEquals("alice", main.text(R.id.tv_user_id))
        // The balance is shown with the currency sign and a thousands separator.
        assertEquals("៛50,000", main.text(R.id.tv_amount))
        assertEquals("CH1", main.text(R.id.mtxt_switch_channel))
        assertEquals("Status 1", main.text(R.id.txtStatus))
        assertEquals("15", main.text(R.id.txtFightNo))
        assertEquals("Open", main.text(R.id.btnBettingStatus))
        assertEquals("None", main.text(R.id.txtWinner))
    }

    @Test
    fun splashOpensTheMainScreenWhenSomeoneIsLoggedIn() {
        // The first login stores login state 1, and the launcher opens the main screen when it
        // reads 1.
        login("bob", "bob123")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val main = follow(splash, ShareActivity::class.java).get()
        assertEquals("bob", main.text(R.id.tv_user_id))
    }

    @Test
    fun refusedLoginShowsTheServersMessage() {
        val login = login("alice", "wrong")
        assertEquals("[Wrong user name or password]", login.text(R.id.tv_error))
        assertNull(shadowOf(login).nextStartedActivity)
        // A refused login leaves login state at 0, its default, and starts no activity.
        assertEquals(0, App.prefHelper.getLoginState())
    }

    @Test
    fun channelSwitchShowsAndRequestsTheChosenChannel() {
        val controller = follow(login("alice", "alice123"), ShareActivity::class.java)
        controller.get().click(R.id.mtxt_switch_channel)
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { findList(it) }
        // Item position 2 is the third channel; the choice is stored in preferences and the main
        // screen shows channel 3's fight and status.
        list.performItemClick(null, 2, 0)
        idle()
        assertEquals(3, App.prefHelper.getChannel())
        val main = controller.get()
        assertEquals("CH3", main.text(R.id.mtxt_switch_channel))
        assertEquals("22", main.text(R.id.txtFightNo))
        assertEquals("Live", main.text(R.id.btnBettingStatus))
    }

    /**
     * Searches the popup's views depth first for the first ListView; a leaf that is not a
     * ViewGroup throws in the cast, which runCatching turns into null so the search moves on.
     */
    private fun findList(view: View): ListView = view as? ListView
        ?: (0 until (view as android.view.ViewGroup).childCount).map { view.getChildAt(it) }.firstNotNullOf { runCatching { findList(it) }.getOrNull() }

    @Test
    fun unauthorizedAnswerEndsTheSessionAndOpensLogin() {
        mainScreen("alice", "alice123")
        // Stores a token the server refuses; setFlag(true) then makes a request with it, and the
        // unauthorized answer clears the session and starts the login screen from the application,
        // hence follow with null.
        App.prefHelper.preferences.edit().putString("tokenCode", "Bearer expired").apply()
        App.shareViewModel.setFlag(true)
        idle()
        follow(null, LoginActivity::class.java)
        assertEquals(0, App.prefHelper.getLoginState())
        assertEquals("", App.prefHelper.getToken())
    }
}
