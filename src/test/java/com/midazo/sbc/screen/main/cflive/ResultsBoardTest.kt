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
    private fun board(): ShareActivity = mainScreen("alice", "alice123").also { it.click(R.id.btn_result) }

    private fun ShareActivity.cells() = supportFragmentManager.fragments.filterIsInstance<CfResultFragment>().single().itemsTable1

    private fun ShareActivity.counts() = listOf(R.id.txt_red, R.id.txt_blue, R.id.txt_green, R.id.txt_cancel).map { text(it) }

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
        assertEquals("cir-red" to "1", cells[0].color to cells[0].text)
        assertEquals("cir-cancel" to "2", cells[20].color to cells[20].text)
        assertEquals("cir-green" to "7", cells[1].color to cells[1].text)
        assertEquals("cir-cancel" to "14", cells[22].color to cells[22].text)
        assertEquals(14, cells.count { it.color != "cir-white" })
        assertEquals(listOf("4", "3", "3", "4"), main.counts())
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
        assertEquals("cir-blue" to "15", main.cells()[42].color to main.cells()[42].text)
        assertEquals("WALA", App.shareViewModel.lastResultId)
    }

    @Test
    fun placementRules() {
        val main = board()
        awaitMain { App.shareViewModel.shareState.value == 2 }
        val rows = listOf(
            mapOf("_id" to "a", "fightNo" to 31, "name" to "WALA", "cid" to 5, "rid" to 1, "color" to "cir-blue"),
            mapOf("_id" to "b", "fightNo" to 32, "name" to "TIE", "cid" to 5, "rid" to 4, "color" to "cir-green"),
            mapOf("_id" to "c", "fightNo" to 33, "name" to "WALA", "cid" to 5, "rid" to 7, "color" to "cir-blue"))
        server.push("definedResultAndChannel", mapOf("objCoResult" to rows,
            "objSummaryCoResult" to mapOf("meron" to 0, "wala" to 2, "tie" to 1, "cancel" to 0)))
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
        val rows = listOf(
            mapOf("_id" to "a", "fightNo" to 41, "name" to "WALA", "cid" to 2, "rid" to 3, "color" to "cir-blue"),
            mapOf("_id" to "b", "fightNo" to 42, "name" to "TIE", "cid" to 4, "rid" to 3, "color" to "cir-green"))
        server.push("definedResultAndChannel", mapOf("objCoResult" to rows,
            "objSummaryCoResult" to mapOf("meron" to 0, "wala" to 1, "tie" to 1, "cancel" to 0)))
        awaitMain { main.text(R.id.txt_blue) == "1" }
        val cells = main.cells()
        assertEquals("cir-green" to "42", cells[40].color to cells[40].text)
        assertTrue(cells.none { it.text == "41" })
    }

    @Test
    fun refusedResultsLeaveTheBoardEmpty() {
        val main = mainScreen("alice", "alice123")
        App.prefHelper.preferences.edit().putString("tokenCode", "Bearer expired").apply()
        main.click(R.id.btn_result)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<CfResultFragment>().single()
        assertTrue(fragment.itemsTable1.all { it.color == "cir-white" })
        assertEquals(listOf("0", "0", "0", "0"), main.counts())
    }
}
