/*
 * Holds one report row read from JSON. Only _id is required; the other fields may be absent or
 * null. It extends ListItem and hands its id back as the item id.
 */
package com.midazo.sbc.remote

import app.widget.recycler.adapter.ListItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CfTodayReport(
    @Json(name = "_id")
    val id: String,
    @Json(name = "fight_no")
    val fightNo: Int?,
    @Json(name = "type_betting")
    val typeBetting: String?,
    @Json(name = "amount")
    val amount: Long?,
    @Json(name = "payout")
    val payout: Double?,
    @Json(name = "cast")
    val cast: String?,
    @Json(name = "result")
    val result: String?,
    @Json(name = "win_lose")
    val winLose: String?,
    @Json(name = "amount_win")
    val amountWin: String?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "updatedAt")
    val updateAt: String?
): ListItem() {
    /**
     * Returns the non-null _id value, which the adapter guarantees is set.
     */
    override fun getItemId() = id
}
