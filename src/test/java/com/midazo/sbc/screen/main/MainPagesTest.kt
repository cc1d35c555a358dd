/*
 * Checks the main screen's two report pages and bet printing against the test server. The
 * current-bets page lists the user's bets on the current fight, and the day's report shows wins,
 * losses, ties and cancels. The amount label carries the user's currency sign, and a receipt is
 * printed for a bet. Receipt lines are read from the log under the Printooth tag. The paired
 * printer is written into Paper's store, which tearDown empties again.
 */
package com.midazo.sbc.screen.main

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mazenrashed.printooth.data.PairedPrinter
import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import com.midazo.sbc.app.App
import com.midazo.sbc.screen.main.cflive.currentbets.CurrentBetsFragment
import com.midazo.sbc.stub.BettingServer
import com.midazo.sbc.stub.BettingServer.Bet
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainPagesTest : StandInTest() {
    /**
     * Reads each laid-out row of a RecyclerView as its TextView children, so only rows on screen
     * are seen.
     */
    private fun rows(list: RecyclerView): List<List<TextView>> = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i) as android.view.ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    private fun color(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    @Test
    fun currentBetsPageListsTheBetsOfTheCurrentFightAndFetchesAgainWhenAsked() {
        val alice = server.accounts.getValue("alice")
        server.placeBet(alice, 1, "MERON", 1000)
        server.placeBet(alice, 1, "WALA", 500)
        // A bet by another account must not appear, so the list holds two rows.
        server.placeBet(server.accounts.getValue("bob"), 1, "WALA", 700)
        val main = mainScreen("alice", "alice123")
        val list = main.findViewById<RecyclerView>(R.id.rv_current_bet)
        assertEquals("Amount (៛)", main.text(R.id.label_amount))
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressCurrentBets).visibility)
        val first = rows(list)[0]
        // A row begins with fight number, side and amount, and the side takes the meron or wala
        // colour.
        assertEquals(listOf("#15", "MERON", "1000"), first.take(3).map { it.text.toString() })
        assertEquals(color(R.color.meron), first[1].currentTextColor)
        assertEquals(color(R.color.wala), rows(list)[1][1].currentTextColor)
        assertEquals(2, rows(list).size)

        // A bet placed after the list loaded shows only after setFlag(true) asks the page to fetch
        // again; once it has, the refresh signal is back to false.
        server.placeBet(alice, 1, "MERON", 2000)
        App.shareViewModel.setFlag(true)
        idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<CurrentBetsFragment>().single()
        assertEquals(3, page.currentBetsViewModel.state.value!!.currentBetsList.size)
        assertEquals(false, App.shareViewModel.refreshSignal.value)
    }

    @Test
    fun todayPageShowsWinsLossesTiesAndCancels() {
        // channel 1's fight 13 was won by MERON, fight 12 by WALA, 11 was a tie, 10 cancelled (the stand-in's results)
        server.bets.add(Bet("won", "alice", 1, 13, "MERON", 1000, "10:00:00"))
        server.bets.add(Bet("lost", "alice", 1, 12, "MERON", 3000, "10:05:00"))
        server.bets.add(Bet("tie", "alice", 1, 11, "WALA", 2000, "10:10:00"))
        server.bets.add(Bet("cancel", "alice", 1, 10, "WALA", 500, "10:15:00"))
        val main = mainScreen("alice", "alice123")
        // Page 1 of the pager is the day's report.
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        val rows = rows(main.findViewById(R.id.rv_today_report))
        // A won bet shows its plain amount in the third column, and a lost one shows lose: with
        // the amount in parentheses in opaque red. Ties and cancels use their own colours, with
        // the amount in spaced parentheses.
        assertEquals(listOf("#13", "1000"), listOf(rows[0][0].text.toString(), rows[0][2].text.toString()))
        assertEquals("lose: (3000)", rows[1][2].text.toString())
        assertEquals(0xFFFF0000.toInt(), rows[1][2].currentTextColor)
        assertEquals("Tie ( 2000 )" to color(R.color.draw), rows[2][2].text.toString() to rows[2][2].currentTextColor)
        assertEquals("cancel ( 500 )" to color(R.color.cancel), rows[3][2].text.toString() to rows[3][2].currentTextColor)
    }

    @Test
    fun aUserOfAnotherCurrencySeesTheAmountWithoutASign() {
        // An account with currency type 4 gets an empty sign in the amount label.
        server.accounts += "dara" to BettingServer.Account("dara", "dara123", 100.0, 4)
        val main = mainScreen("dara", "dara123")
        assertEquals("Amount ()", main.text(R.id.label_amount))
    }

    @Test
    fun printingABetLogsItsReceiptOnThePairedPrinter() {
        // Paper must be initialized before the write, and a stored paired printer is what sends a
        // print to the printer instead of the toast.
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().write("paired printer", PairedPrinter("00:11", "Stand-in printer"))
        val bet = server.placeBet(server.accounts.getValue("bob"), 1, "WALA", 700)
        val main = mainScreen("bob", "bob123")
        // Column 4 of a current-bet row is the print action.
        rows(main.findViewById(R.id.rv_current_bet))[0][4].performClick()
        idle()
        val lines = ShadowLog.getLogsForTag("Printooth").map { it.msg }
        // The receipt's first eleven lines in order; this account is in dollars, so the currency
        // line reads Dollar.
        assertEquals(listOf("BETCLUB", "Channel : 1", "Bet ID : ${bet.id}", "----------------", "Fight No  : 15",
            "Account:", "bob", "Bet Type : WALA", "Date : ${bet.time}", "Currency Type : Dollar", "Bet point : 700"),
            lines.take(11))
    }

    @Test
    fun printingWithoutAPairedPrinterSaysSo() {
        server.placeBet(server.accounts.getValue("bob"), 1, "WALA", 700)
        val main = mainScreen("bob", "bob123")
        rows(main.findViewById(R.id.rv_current_bet))[0][4].performClick()
        idle()
        // With no paired printer stored, the print action only shows this toast.
        assertEquals("No printing paired", ShadowToast.getTextOfLatestToast())
    }
}
