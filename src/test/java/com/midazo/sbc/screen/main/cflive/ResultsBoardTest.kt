/*
 * Tests the results board opened by the main screen's result button. It checks each cell's colour
 * and fight number as placed from the server's results, the four totals, and redraws from pushed
 * results. The cells come from the fragment's resultItems, and the totals from the four count
 * views. A refused request leaves the board empty. The pushed-board tests first wait for the
 * socket connection so the push is received.
 */
package com.midazo.sbc.screen.main.cflive

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.main.cflive.result.CfResultFragment
import com.midazo.sbc.stub.BettingServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultsBoardTest : StandInTest() {
    /**
     * The board is pushed as a second back stack entry, so close pops back to one.
     */
    private fun board(): ShareActivity = mainScreen("alice", "alice123").also { it.click(R.id.btn_result) }

    /**
     * resultItems is row-major, with 20 cells per row and 6 rows, 120 in all: the result in column
     * c and row r, both from 0, sits at index c + 20 × r.
     */
    private fun ShareActivity.cells() = supportFragmentManager.fragments.filterIsInstance<CfResultFragment>().single().resultItems

    private fun ShareActivity.counts() = listOf(R.id.txt_red, R.id.txt_blue, R.id.txt_green, R.id.txt_cancel).map { text(it) }

    // A live result at its column and row, coloured as the stand-in colours it.
    private fun result(fightNo: Int, name: String, cid: Int, rid: Int) =
        mapOf("_id" to "result-$fightNo", "fightNo" to fightNo, "name" to name, "cid" to cid, "rid" to rid, "color" to BettingServer.COLORS[name])

    // Pushes a live board with these results and counts, as definedResultAndChannel carries it.
    private fun pushBoard(results: List<Map<String, Any?>>, counts: Map<String, Int>) =
        server.push("definedResultAndChannel", mapOf("objCoResult" to results, "objSummaryCoResult" to counts))

    @Test
    fun theResultButtonOpensTheBoardAndCloseGoesBack() {
        val main = board()
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        main.click(R.id.btn_close)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun boardPlacesEachResultByItsRowAndColumnAndCountsThem() {
        // channel 1 has fights 1..14: MERON 1,5,9,13; WALA 4,8,12; TIE 3,7,11; CANCEL 2,6,10,14, in columns of six
        val main = board()
        val cells = main.cells()
        // Fight 1 is column 0 row 0, index 0; fight 2 is row 1 of column 0, index 20; fight 7
        // opens column 1, index 1; fight 14 is column 2 row 1, index 22.
        assertEquals("cir-red" to "1", cells[0].color to cells[0].text)
        assertEquals("cir-cancel" to "2", cells[20].color to cells[20].text)
        assertEquals("cir-green" to "7", cells[1].color to cells[1].text)
        assertEquals("cir-cancel" to "14", cells[22].color to cells[22].text)
        assertEquals(14, cells.count { it.color != "cir-white" })
        // Totals in red, blue, green and cancel order are the MERON, WALA, TIE and CANCEL counts:
        // 4, 3, 3, 4.
        assertEquals(listOf("4", "3", "3", "4"), main.counts())
        // The view model keeps the last result's name as the board reports it.
        assertEquals("CANCEl", App.shareViewModel.lastResultId)
        val firstCell = main.findViewById<RecyclerView>(R.id.rv_point).findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("1", firstCell.text.toString())
    }

    @Test
    fun definedResultRedrawsTheBoard() {
        val main = board()
        awaitMain { App.shareViewModel.shareState.value == 2 }
        server.defineResult(1, "WALA")
        awaitMain { main.text(R.id.txt_blue) == "4" }
        // Fight 15 follows fight 14 down column 2 at row 2, index 2 + 40 = 42.
        assertEquals("cir-blue" to "15", main.cells()[42].color to main.cells()[42].text)
        assertEquals("WALA", App.shareViewModel.lastResultId)
    }

    @Test
    fun placementRules() {
        val main = board()
        awaitMain { App.shareViewModel.shareState.value == 2 }
        // Pushed cid and rid count from 1: cid 5, rid 1 lands at index 4, and rid 4 at 4 + 3 × 20
        // = 64; rid 7 is past the six rows, so fight 33 is left out while the board stays 120
        // cells.
        pushBoard(listOf(result(31, "WALA", 5, 1), result(32, "TIE", 5, 4), result(33, "WALA", 5, 7)),
            mapOf("meron" to 0, "wala" to 2, "tie" to 1, "cancel" to 0))
        awaitMain { main.text(R.id.txt_blue) == "2" }
        val cells = main.cells()
        assertEquals("cir-blue" to "31", cells[4].color to cells[4].text)
        assertEquals("cir-green" to "32", cells[64].color to cells[64].text)
        assertEquals(120, cells.size)
        assertTrue(cells.none { it.text == "33" })
    }

    @Test
    fun liveResultsLeftOfTheShownColumnsAreNotDrawn() {
        // 134 results on channel 1 fill 23 columns, of which the board shows the last 20
        server.results.getValue(1).addAll((1..120).map { BettingServer.Result(0, "MERON") })
        val main = board()
        awaitMain { App.shareViewModel.shareState.value == 2 }
        pushBoard(listOf(result(41, "WALA", 2, 3), result(42, "TIE", 4, 3)), mapOf("meron" to 0, "wala" to 1, "tie" to 1, "cancel" to 0))
        awaitMain { main.text(R.id.txt_blue) == "1" }
        val cells = main.cells()
        // The first three of the 23 columns are dropped, so cid 4, rid 3 lands in column 0 at
        // index 40, and cid 2 falls left of the board and is not drawn.
        assertEquals("cir-green" to "42", cells[40].color to cells[40].text)
        assertTrue(cells.none { it.text == "41" })
    }

    @Test
    fun refusedResultsLeaveTheBoardEmpty() {
        val main = mainScreen("alice", "alice123")
        // With a token the server refuses, no results load: every cell stays white and every count
        // reads 0.
        App.prefHelper.preferences.edit().putString("tokenCode", "Bearer expired").apply()
        main.click(R.id.btn_result)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<CfResultFragment>().single()
        assertTrue(fragment.resultItems.all { it.color == "cir-white" })
        assertEquals(listOf("0", "0", "0", "0"), main.counts())
    }
}
