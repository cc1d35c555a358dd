/*
 * Groups three optional report lists under their JSON keys, and each list may be null when its key
 * is absent or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportData(
        @Json(name = "objLotoBettingWin")
        val winList: List<Win>?,
        @Json(name = "objLotoBettingWinLose")
        val winLostLst: List<WinLost>?,
        @Json(name = "objGroupStatement")
        val statementList: List<Statement>?
)
