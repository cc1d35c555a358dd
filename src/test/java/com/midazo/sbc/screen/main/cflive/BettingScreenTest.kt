/*
 * Tests the betting screen opened by the main screen's bet button. It is pushed as a second back
 * stack entry, hides the toolbar icons, and shows the preset amounts and limits. The bet buttons
 * are enabled only when both the user and the channel allow betting. Each bet passes a confirm
 * dialog before it is sent. The tests answer that dialog and then check the screen, the server's
 * bets and balance, and the printed receipt. The last test pushes socket events and waits for them
 * on the main looper.
 */
package com.midazo.sbc.screen.main.cflive

import android.content.DialogInterface
import app.betting.state.BetViewState
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mazenrashed.printooth.data.PairedPrinter
import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.main.cflive.Betting.CfBetFragment
import com.midazo.sbc.screen.main.cflive.currentbets.CurrentBetsFragment
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BettingScreenTest : StandInTest() {
    /**
     * The click idles the looper, so the betting fragment is attached when this returns.
     */
    private fun bettingScreen(user: String, password: String): ShareActivity = mainScreen(user, password).also { it.click(R.id.btn_bet) }

    private fun ShareActivity.betting() = supportFragmentManager.fragments.filterIsInstance<CfBetFragment>().single()

    private fun ShareActivity.amount() = findViewById<EditText>(R.id.edtBettingAmount).text.toString()

    /**
     * The confirm dialog is the latest dialog shown; answer clicks one of its buttons and idles so
     * the outcome is applied before the next check.
     */
    private fun confirm(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun answer(button: Int) {
        confirm().getButton(button).performClick()
        idle()
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun theBetButtonOpensTheScreenAndCloseGoesBackAndRefreshesTheCurrentBets() {
        val main = bettingScreen("alice", "alice123")
        main.betting()
        assertEquals(View.GONE, main.findViewById<View>(R.id.group_toolbar_icons).visibility)
        // The main page plus the betting screen make two entries; close pops back to one and
        // brings the toolbar icons back.
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        main.click(R.id.btn_close)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.group_toolbar_icons).visibility)
        // As on the current-bets page, the refresh signal reads false once the page has fetched
        // again.
        assertEquals(false, App.shareViewModel.refreshSignal.value)
    }

    @Test
    fun setUpShowsTheAmountButtonsLimitsAndEnablesBettingByUserAndChannel() {
        val main = bettingScreen("alice", "alice123")
        // Eight preset buttons carry amounts from 1,000 to 200,000, shown with thousands
        // separators, as are the min and max limits.
        assertEquals(listOf("1,000", "2,000", "5,000", "10,000", "20,000", "50,000", "100,000", "200,000"),
            listOf(R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive, R.id.btnSix, R.id.btnSeven).map { main.text(it) })
        assertEquals("1,000", main.text(R.id.txtMin))
        assertEquals("2,000,000", main.text(R.id.txtMax))
        // The MERON button carries the server's id for that bet type.
        assertEquals("type-MERON", main.betting().meronBetId)
        assertTrue(main.findViewById<View>(R.id.btnBetMeron).isEnabled)

        // chai may not bet; channel 2 is closed
        App.prefHelper.clear()
        val chai = bettingScreen("chai", "chai123")
        assertFalse(chai.findViewById<View>(R.id.btnBetWala).isEnabled)
        // Clearing preferences drops the login state, so the next login goes through the login
        // screen, and resets the channel to 1 before channel 2 is stored.
        App.prefHelper.clear()
        App.prefHelper.setChannel(2)
        val closed = bettingScreen("bob", "bob123")
        assertFalse(closed.findViewById<View>(R.id.btnBetMeron).isEnabled)
    }

    @Test
    fun keypadAddsClearsAndShortensTheAmount() {
        val main = bettingScreen("alice", "alice123")
        // Presets add up: 1,000 + 2,000 + 100,000 gives 103000.
        main.click(R.id.btnZero)
        main.click(R.id.btnOne)
        main.click(R.id.btnSix)
        assertEquals("103000", main.amount())
        // txt_clear drops the last digit and btnClear empties the field.
        main.click(R.id.txt_clear)
        assertEquals("10300", main.amount())
        main.click(R.id.btnClear)
        assertEquals("", main.amount())
    }

    @Test
    fun confirmedBetIsPlacedShownAndPrinted() {
        Paper.book().write("paired printer", PairedPrinter("00:11", "Stand-in printer"))
        // With a paired printer stored and autoPrintKey true, a placed bet is printed with no
        // further tap.
        App.prefHelper.preferences.edit().putBoolean("autoPrintKey", true).apply()
        val main = bettingScreen("alice", "alice123")
        main.click(R.id.btnZero)
        main.click(R.id.btnBetMeron)
        // The dialog names amount, currency sign and side; confirming places the bet, takes 1,000
        // off the 50,000 balance on screen and on the server, and empties the amount.
        assertEquals("You are betting 1000 ៛ on MERON!", confirm().message())
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Your betting is success!", main.text(R.id.txtMsgSuccess))
        assertEquals("៛49,000", main.text(R.id.tv_amount))
        assertEquals("", main.amount())
        assertEquals(49000.0, server.accounts.getValue("alice").balance, 0.0)
        val bet = server.bets.single()
        assertEquals("MERON" to 1000, bet.betting to bet.amount)
        val receipt = ShadowLog.getLogsForTag("Printooth").map { it.msg }
        assertTrue(receipt.containsAll(listOf("Channel : 1", "Bet Type : MERON", "Date : ${bet.time}", "Currency Type : Riel")))

        main.click(R.id.btn_close)
        val currentBets = main.supportFragmentManager.fragments.filterIsInstance<CurrentBetsFragment>().single()
        // Closing the screen refreshes the current bets, which then list just the new bet.
        assertEquals(listOf(bet.id), currentBets.currentBetsViewModel.state.value!!.currentBetsList.map { it._id })
    }

    @Test
    fun betRules() {
        val main = bettingScreen("bob", "bob123")
        // An empty amount, and one over the maximum such as 99999999999, both show the amount
        // message.
        main.click(R.id.btnBetWala)
        assertEquals("Please enter amount!", main.text(R.id.txtMsgAmount))
        main.findViewById<EditText>(R.id.edtBettingAmount).setText("99999999999")
        main.click(R.id.btnBetWala)
        assertEquals("Please enter amount!", main.text(R.id.txtMsgAmount))

        main.findViewById<EditText>(R.id.edtBettingAmount).setText("200")
        main.click(R.id.btnBetWala)
        // While the dialog is open, both bet buttons are disabled; cancelling enables them again.
        assertEquals("You are betting 200 $ on WALA!", confirm().message())
        assertFalse(main.findViewById<View>(R.id.btnBetMeron).isEnabled)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(main.findViewById<View>(R.id.btnBetMeron).isEnabled)

        // bob has 1,000 $
        main.findViewById<EditText>(R.id.edtBettingAmount).setText("400")
        main.click(R.id.btnBetWala)
        // 400 is accepted and leaves 600, so 700 is refused by the server and its message is shown
        // in brackets; only the first bet is stored.
        answer(DialogInterface.BUTTON_POSITIVE)
        main.findViewById<EditText>(R.id.edtBettingAmount).setText("700")
        main.click(R.id.btnBetWala)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals("[Not enough balance]", main.text(R.id.txtMsgAmount))
        assertEquals(1, server.bets.size)

        // while a bet is on its way, another is not sent
        val state = main.betting().cfBetViewModel.mutableState
        // The view state is replaced directly, with no request, so the next confirm finds a bet
        // already on its way and sends nothing; the server still holds one bet.
        state.value = BetViewState.`copy$default`(state.value!!, false, true, null, false, null, 29)
        main.click(R.id.btnBetWala)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, server.bets.size)
    }

    @Test
    fun liveEventsUpdateTheOpenScreen() {
        val main = bettingScreen("alice", "alice123")
        // Waits for the socket connection so the client is listening when the pushes go out.
        awaitMain { App.shareViewModel.shareState.value == 2 }
        // Payouts are shown as sent, as strings.
        server.push("updatePayout", mapOf("currency_type" to 2, "payout_meron" to "1.80", "payout_wala" to "2.10"))
        awaitMain { main.text(R.id.txtMeronPayout) == "1.80" }
        assertEquals("2.10", main.text(R.id.txtWalaPayout))

        server.placeBet(server.accounts.getValue("bob"), 1, "WALA", 300)
        // The amounts arrive as a list, and for this user the screen shows the second entry's
        // meron amount, 7000.
        server.push("updateBettingAmount", listOf(mapOf("meron_amount" to "0", "wala_amount" to "300"), mapOf("meron_amount" to "7000", "wala_amount" to "0")))
        awaitMain { main.text(R.id.txtMeronAmount) == "7000" }

        // resetAmount sets the shown amounts back to 0.
        server.push("resetAmount", "")
        awaitMain { main.text(R.id.txtMeronAmount) == "0" }

        val fight = server.fights.getValue(1)
        // Closing the fight on the server and pushing its channel disables the bet buttons and
        // sets the status to Close.
        fight.open = false
        server.push("updateChannelInfo", server.channel(fight, 2))
        awaitMain { !main.findViewById<View>(R.id.btnBetMeron).isEnabled }
        assertEquals("Close", main.text(R.id.btnBettingStatus))
    }
}
