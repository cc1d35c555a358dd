/*
 * Moshi-mapped statement row: id, date and note are required, while the Khmer note and both
 * amounts may be absent or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Statement(
    @Json(name = "_id") val id: String,
    @Json(name = "date") val date: String,
    @Json(name = "note") val note: String,
    @Json(name = "note_khmer") val khmerNote: String?,
    @Json(name = "amount") val amount: Double?,
    @Json(name = "amount_win") val amountWin: Double?
)
