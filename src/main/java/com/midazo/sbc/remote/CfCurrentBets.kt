/*
 * Holds one bet record as Moshi reads it, mapping JSON keys such as "_id" and "type_betting" to
 * properties. id, typeBetting, amount, payout and date are non-null, and all the other properties
 * may be null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class CfCurrentBets(
    @Json(name = "_id")
    val id: String,
    @Json(name = "user_id")
    val userId: String?,
    @Json(name = "fight_no")
    val fightNo: Int?,
    @Json(name = "group")
    val group: Int?,
    @Json(name = "type_betting")
    val typeBetting: String,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "payout")
    val payout: Double,
    @Json(name = "cast")
    val cast: Long?,
    @Json(name = "win_lose")
    val winLose: Boolean?,
    @Json(name = "amount_win")
    val amountWin: Long?,
    @Json(name = "date")
    val date: String,
    @Json(name = "updatedAt")
    val updateAt: String?
    ): ListItem() {
    /**
     * The JSON "_id" string serves as this item's identity.
     */
    override fun getItemId(): String {
        return id
    }
}
