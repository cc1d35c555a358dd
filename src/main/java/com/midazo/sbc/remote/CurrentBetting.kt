/*
 * Holds one bet record. win_lose and amount_win may be null or absent, while every other field is
 * required. id, no and setId are var, so they can be changed after construction.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentBetting(
    @Json(name = "_id")
    var id: String,
    @Json(name = "no")
    var no: String,
    @Json(name = "set_result_id")
    var setId: String,
    @Json(name = "type_of_betting")
    val typeOfBetting: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "cast")
    val cast: String,
    @Json(name = "win_lose")
    val win_lose: String?,
    @Json(name = "amount_win")
    val amount_win: String?,
)
