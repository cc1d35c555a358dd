/*
 * Drives the report screen of alice's main screen under Robolectric, against the in-process
 * BettingServer. It checks what the four tabs list, how rows are coloured, how the betting list
 * pages and how a bet's receipt prints. Each test seeds the server first (transfers, bets,
 * accounts or tokens), since the lists load when the screen opens. The helpers then read cells of
 * bound rows by adapter position, and views by id. The report screen is one entry pushed over the
 * main screen's back stack, so back-stack counts show whether it is open.
 */
package com.midazo.sbc.screen.report

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mazenrashed.printooth.data.PairedPrinter
import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.stub.BettingServer
import com.midazo.sbc.stub.BettingServer.Bet
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportsScreenTest : StandInTest() {
    /**
     * Logs alice in and taps the report icon, so anything a test puts on the server must already
     * be there before this call.
     */
    private fun reports(): ShareActivity = mainScreen("alice", "alice123").also { it.click(R.id.iv_report) }

    /**
     * Returns the cells of one bound row in child order, each cast to TextView. The !! throws when
     * the position has no view holder, as for a row not laid out, and any non-text child fails the
     * cast.
     */
    private fun ShareActivity.row(list: Int, index: Int): List<TextView> {
        val row = findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(index)!!.itemView as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    /**
     * Resolves a colour resource to the ARGB int that TextView.currentTextColor returns, so the
     * two can be compared.
     */
    private fun color(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    /**
     * Only VISIBLE counts, so GONE and INVISIBLE views both give false.
     */
    private fun ShareActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    // 60 settled bets of alice on channel 1, on fights 13, 12, .. 1, 13, ..: MERON on even bets, WALA on odd ones
    private fun settledBets() = (0 until 60).forEach { i ->
        server.bets.add(Bet("b$i", "alice", 1, 13 - i % 13, if (i % 2 == 0) "MERON" else "WALA", 10000, "10:00:00"))
    }

    @Test
    fun theReportIconOpensTheScreenAndCloseGoesBack() {
        // Opening adds one back-stack entry and hides the toolbar icons and the status bar.
        // Closing pops that entry and must show both again.
        val main = reports()
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.group_toolbar_icons).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layCfStatus).visibility)
        main.click(R.id.btn_close)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertEquals(true, main.visible(R.id.group_toolbar_icons) && main.visible(R.id.layCfStatus))
    }

    @Test
    fun closingTheScreenDropsItsPendingRequests() {
        val main = mainScreen("alice", "alice123")
        // Io work is queued on a TestScheduler instead of running, so the report requests are
        // still pending when the screen closes and only run at triggerActions.
        val io = TestScheduler()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setIoSchedulerHandler { io }
        // Collects errors that reach RxJava's global handler, where errors from disposed streams
        // go. The finally puts the default back, so later tests are not affected.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            main.click(R.id.iv_report)
            main.click(R.id.btn_close)
            io.triggerActions()
            idle()
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        // Neither an error nor a request to any /report path may appear, which shows the queued
        // work did not reach the server after close.
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(emptyList<String>(), server.requests.filter { it.startsWith("/report") })
    }

    @Test
    fun aUserOfAnotherCurrencySeesTheAmountWithoutASign() {
        // Currency 4 has no entry in the server's SIGNS, UNITS or LIMITS maps, and the amount
        // header is expected to show empty brackets for it.
        server.accounts += "dara" to BettingServer.Account("dara", "dara123", 100.0, 4)
        val main = mainScreen("dara", "dara123").also { it.click(R.id.iv_report) }
        assertEquals("Amount ()", main.text(R.id.tvDepAmount))
    }

    @Test
    fun depositsAndWithdrawalsAreListedWithTheirTotal() {
        // alice starts with 50,000, and transfer records the balance before each move. So the
        // deposits go 50,000→60,000 and 60,000→62,500, the withdrawal goes 62,500→59,500, and the
        // deposits total 12,500.
        val alice = server.accounts.getValue("alice")
        server.transfer(alice, 10000, server.deposits)
        server.transfer(alice, 2500, server.deposits)
        server.transfer(alice, 3000, server.withdrawals)
        val main = reports()
        assertEquals("12,500", main.text(R.id.tvDepTurnOver))
        assertEquals("Amount (៛)", main.text(R.id.tvDepAmount))
        // drop(1) skips the first cell, leaving the amount, old balance and new balance of the
        // first deposit.
        assertEquals(listOf("10,000", "50,000", "60,000"), main.row(R.id.rv_tb_deposit, 0).drop(1).map { it.text.toString() })
        main.click(R.id.linMainTabWithdraw)
        assertEquals("3,000", main.text(R.id.tvWithTurnOver))
        assertEquals(listOf("3,000", "62,500", "59,500"), main.row(R.id.rv_tb_withdraw, 0).drop(1).map { it.text.toString() })
    }

    @Test
    fun bettingReportPagesUntilTheTotalAndColoursByResult() {
        // Channel 1 starts at fight 15 with results for fights 14 down to 1, each named by (fight
        // * 7 + 1) % 4: fight 13 gives MERON, 12 WALA and 11 TIE. All 60 bets are on fights 1 to
        // 13, so every one is settled and the report holds 60 rows.
        settledBets()
        val main = reports()
        main.click(R.id.linTabMainStatement)
        val list = main.findViewById<RecyclerView>(R.id.rv_tb1)
        // won: MERON on fight 13 (MERON), WALA on 12 (WALA); lost: MERON on 11 (TIE)
        val first = main.row(R.id.rv_tb1, 0)
        // Cells 0, 1, 3 and 4 are fight, side, stake times payout, and result; cell 2 is not
        // checked. The won 10,000 stake at payout 0.9 shows 9K.
        assertEquals(listOf("#13", "MERON", "10Kx0.9=9K", "MERON"), listOf(first[0], first[1], first[3], first[4]).map { it.text.toString() })
        // On a win, the side and result take their side's colour (MERON red) and the amount stays
        // black.
        assertEquals(listOf(Color.RED, Color.BLACK, Color.RED), listOf(first[1], first[3], first[4]).map { it.currentTextColor })
        // Row 1 is bet i = 1, WALA on fight 12, so its side is blue.
        assertEquals(Color.BLUE, main.row(R.id.rv_tb1, 1)[1].currentTextColor)
        // Row 2 is MERON on fight 11, which ended TIE. amount_win is 0, the amount turns red and
        // the result takes the draw colour.
        val lost = main.row(R.id.rv_tb1, 2)
        assertEquals("10Kx0.9=0K", lost[3].text.toString())
        assertEquals(Color.RED, lost[3].currentTextColor)
        assertEquals(color(R.color.draw), lost[4].currentTextColor)

        // Scrolling to the end asks for the next page; awaitMain waits until both pages of the 60
        // rows are in the adapter.
        list.scrollBy(0, 2000)
        awaitMain { list.adapter!!.itemCount == 60 }
        val asked = server.requests.filter { it.startsWith("/report/betting") }
        // The server logs each paged report request as "path page", and the pages must be asked in
        // order from 1.
        assertEquals(listOf("/report/betting 1", "/report/betting 2"), asked.take(2))
        // Scrolling back up and down again over rows already loaded must not send any further
        // request.
        list.scrollBy(0, -2000)
        list.scrollBy(0, 2000)
        idle()
        assertEquals(asked, server.requests.filter { it.startsWith("/report/betting") })
    }

    @Test
    fun tappingABetsFightNumberPrintsItsReceipt() {
        // Same bets as the betting report: row 0 is MERON on fight 13, and row 1 is WALA on fight
        // 12, which ended WALA.
        settledBets()
        val main = reports()
        main.click(R.id.linTabMainStatement)
        // With nothing stored under "paired printer", tapping the fight number only shows the
        // toast.
        main.row(R.id.rv_tb1, 0)[0].performClick()
        idle()
        assertEquals("No printing paired", ShadowToast.getTextOfLatestToast())

        // A printer stored under the key the app reads makes the next tap print. The Printing
        // class under stubs logs each line under the tag "Printooth", where ShadowLog collects it.
        Paper.book().write("paired printer", PairedPrinter("00:11", "Stand-in printer"))
        main.row(R.id.rv_tb1, 1)[0].performClick()
        idle()
        val receipt = ShadowLog.getLogsForTag("Printooth").map { it.msg }
        // Row 1 is the WALA bet on fight 12, which won, so the receipt says WIN.
        assertEquals(listOf("Fight No : 12", "Bet Type : WALA"), receipt.filter { it.startsWith("Fight") || it.startsWith("Bet Type") })
        assertEquals(listOf("Channel : 1", "Result : WALA", "Win/Lose : WIN"), receipt.filter { it.startsWith("Channel") || it.startsWith("Result") || it.startsWith("Win/") })
    }

    @Test
    fun resultReportListsTheChannelsResults() {
        // Channel 1's results list runs newest first. Fight 14 comes first, named CANCEl by (14 *
        // 7 + 1) % 4 = 3, and fight 12 at position 2 is WALA, hence blue. There are 14 rows, since
        // current fight 15 has no result yet.
        val main = reports()
        main.click(R.id.linTabResult)
        val first = main.row(R.id.rv_tb2, 0)
        assertEquals(listOf("#14", "CANCEl", "1"), first.take(3).map { it.text.toString() })
        assertEquals(Color.BLUE, main.row(R.id.rv_tb2, 2)[1].currentTextColor)
        assertEquals(14, main.findViewById<RecyclerView>(R.id.rv_tb2).adapter!!.itemCount)
    }

    @Test
    fun tabHeadersSwitchTheListAndItsMark() {
        // Each header, clicked in turn, must leave exactly one of the four lists visible, with the
        // visible mark at that list's index. The last click, on the deposit header, leaves the
        // deposit list shown.
        val main = reports()
        val lists = listOf(R.id.lin_tab_deposit, R.id.lin_tab_withdraw, R.id.lin_tab_1, R.id.lin_tab_2)
        val marks = listOf(R.id.bg_select_deposit, R.id.bg_select_withdraw, R.id.bg_select_tab1, R.id.bg_select_tab2)
        listOf(R.id.linMainTabWithdraw, R.id.linTabResult, R.id.linTabMainStatement, R.id.linMainTabDeposit).forEach { header ->
            main.click(header)
            val shown = lists.filter { main.visible(it) }
            assertEquals(1, shown.size)
            assertEquals(lists.indexOf(shown.single()), marks.indexOfFirst { main.visible(it) })
        }
        assertEquals(true, main.visible(R.id.lin_tab_deposit))
    }

    @Test
    fun refusedReportsHideTheProgressBar() {
        val main = mainScreen("alice", "alice123")
        // Overwrites the stored token with one the server never issued, so answer() finds no
        // session and replies 401 to each request.
        App.prefHelper.preferences.edit().putString("tokenCode", "Bearer expired").apply()
        main.click(R.id.iv_report)
        // The refused load must still hide the progress bar and leave the deposit list empty.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress).visibility)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.rv_tb_deposit).adapter!!.itemCount)
    }
}
