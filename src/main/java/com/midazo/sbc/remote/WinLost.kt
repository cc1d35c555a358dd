/*
 * Holds one win/lose record as a list row, with each property bound to its JSON key through Moshi
 * annotations.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class WinLost(
    @Json(name = "_id") var id: String,
    @Json(name = "date") val date: String,
    @Json(name = "filter_date") var filterDate: String,
    @Json(name = "no") val no: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "bank_account") val bankAccount: String,
    @Json(name = "total_ramdom") val totalRandom: String,
    @Json(name = "type_of_betting") val typeOfBetting: String,
    @Json(name = "color") val color: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "cast") val cast: String,
    @Json(name = "win_lose") val win_lose: String?,
    @Json(name = "amount_win") val amount_win: String?
) : ListItem() {
    /**
     * The row identity is the "_id" value; because id is a var, reassigning it changes the
     * identity the list sees.
     */
    override fun getItemId(): String {
        return id
    }
}
