/*
 * Drives the settings screen opened from alice's main screen against the in-process BettingServer,
 * covering password changes and their checks, logout, the auto-print switch and printer pairing.
 * Pairing goes through the ScanningActivity under stubs, which stores a printer in Paper under
 * "paired printer" and finishes with RESULT_OK. The test hands that result back to the settings
 * activity through receiveResult. Tests that end the session check it through App.prefHelper and
 * follow the screen change to login.
 */
package com.midazo.sbc.screen.setting

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputLayout
import com.mazenrashed.printooth.data.PairedPrinter
import com.mazenrashed.printooth.ui.ScanningActivity
import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.login.LoginActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : StandInTest() {
    /**
     * Logs alice in and taps the setting icon.
     */
    private fun settings(): ShareActivity = mainScreen("alice", "alice123").also { it.click(R.id.iv_setting) }

    /**
     * Fills only the current and new password fields, then taps save.
     */
    private fun ShareActivity.save(current: String, new: String) {
        findViewById<EditText>(R.id.et_current_pwd).setText(current)
        findViewById<EditText>(R.id.et_new_pwd).setText(new)
        click(R.id.v_save)
    }

    /**
     * The error text a TextInputLayout shows, or null when it has none.
     */
    private fun ShareActivity.fieldError(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Tapping the printer row must start ScanningActivity for a result. The same intent builds
     * that activity, and its result code is fed back through receiveResult so the settings screen
     * handles it as a returned result.
     */
    private fun ShareActivity.pairThroughScanning() {
        click(R.id.v_print)
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(ScanningActivity::class.java.name, request.intent.component!!.className)
        val scanning = Robolectric.buildActivity(ScanningActivity::class.java, request.intent).setup().get()
        shadowOf(this).receiveResult(request.intent, shadowOf(scanning).resultCode, null)
        assertEquals(Activity.RESULT_OK, shadowOf(scanning).resultCode)
    }

    /**
     * The resource id the row's icon drawable was made from, which tells the paired and unpaired
     * icons apart.
     */
    private fun ShareActivity.icon() = shadowOf(findViewById<ImageView>(R.id.v_print).drawable).createdFromResId

    @Test
    fun theSettingIconOpensTheScreenAndCloseGoesBack() {
        val main = settings()
        // Opening pushes one entry over the main screen's; close pops it.
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        main.click(R.id.btn_close)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun changedPasswordEndsTheSessionAndOnlyTheNewOneLogsIn() {
        // The server stores the new password at once, and the app must then end the session and
        // open login.
        settings().save("alice123", "alice456")
        follow(null, LoginActivity::class.java)
        assertEquals(0, App.prefHelper.getLoginState())
        // The old password is now refused with the server's message, shown in brackets.
        assertEquals("[Wrong user name or password]", login("alice", "alice123").text(R.id.tv_error))
        follow(login("alice", "alice456"), ShareActivity::class.java)
    }

    @Test
    fun passwordRules() {
        val main = settings()
        val notEmpty = main.getString(R.string.err_not_empty)
        // An empty current password puts the not-empty message on the new-password field and in
        // the error text.
        main.save("", "x")
        assertEquals(notEmpty to notEmpty, main.fieldError(R.id.til_new_pwd) to main.text(R.id.tv_error))
        // With an empty new password, the message moves to the confirm field and the new-password
        // field has no error.
        main.save("alice123", "")
        assertEquals(notEmpty, main.fieldError(R.id.til_confirm_pwd))
        assertNull(main.fieldError(R.id.til_new_pwd))
        // A new password equal to the current one gets the app's wrong-password string from
        // resources, not a server message.
        main.save("alice123", "alice123")
        assertEquals(main.getString(R.string.err_wrong_pwd), main.text(R.id.tv_error))
        // A wrong current password reaches the server, which refuses it with its own text.
        main.save("guess", "alice456")
        assertEquals("[Wrong password]", main.text(R.id.tv_error))
        // None of the four attempts may change the password on the server.
        assertEquals("alice123", server.accounts.getValue("alice").password)
    }

    @Test
    fun autoPrintSwitchIsStored() {
        val main = settings()
        // Setting the switch must store the preference at once, without tapping save.
        main.findViewById<SwitchCompat>(R.id.sw_print).isChecked = true
        assertTrue(App.prefHelper.preferences.getBoolean("autoPrintKey", false))
    }

    @Test
    fun printerRowPairsThroughScanningAndUnpairs() {
        val main = settings()
        main.pairThroughScanning()
        // After pairing, the row shows the paired printer's name and the blue_text_dc icon.
        assertEquals("Stand-in printer", main.text(R.id.text_connect))
        assertEquals(R.drawable.blue_text_dc, main.icon())

        // on the same screen, the row unpairs what was just paired, then pairs again
        main.click(R.id.v_print)
        assertNull(Paper.book().read<PairedPrinter?>("paired printer", null))
        main.pairThroughScanning()

        // After closing and reopening the screen, one tap must unpair the printer paired just
        // before, clear the name and show the blue_text_connect icon.
        main.click(R.id.btn_close)
        main.click(R.id.iv_setting)
        main.click(R.id.v_print)
        assertNull(Paper.book().read<PairedPrinter?>("paired printer", null))
        assertEquals("", main.text(R.id.text_connect))
        assertEquals(R.drawable.blue_text_connect, main.icon())
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        // Logout must reset the stored token to an empty string and open login.
        settings().click(R.id.v_logout)
        follow(null, LoginActivity::class.java)
        assertEquals("", App.prefHelper.getToken())
    }
}
