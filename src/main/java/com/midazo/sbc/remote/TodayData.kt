/*
 * Holds one record of today's fight data, read from JSON with Moshi, and exposes it as a list
 * item.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class TodayData(
    @Json(name = "amount") val amount: String,
    @Json(name = "bet_color") val bet_color: String,
    @Json(name = "betting") val betting: String,
    @Json(name = "fight_no") val fightNo: Int,
    @Json(name = "group_no") val groupNo: Int,
    @Json(name = "is_win") val isWin: Boolean,
    @Json(name = "result_color") val resultColor: String,
    @Json(name = "result_name") val resultName: String,
    @Json(name = "time") val time: String,
    @Json(name = "_id") val _id: String,
): ListItem() {
    /**
     * The list item's id is the record's "_id" value.
     */
    override fun getItemId(): String = _id
}
