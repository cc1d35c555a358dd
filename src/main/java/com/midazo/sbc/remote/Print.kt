/*
 * Holds the seven String fields of a Print: fight number, date, user name, betting type, amount,
 * payout rate and payout. They are mutable properties mapped through @Json names such as fight_no
 * and payout_rate.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Print(
    @Json(name = "fight_no") var fightNo: String,
    @Json(name = "date") var date: String,
    @Json(name = "user_name") var userName: String,
    @Json(name = "type_betting") var typeBetting: String,
    @Json(name = "amount") var amount: String,
    @Json(name = "payout_rate") var payoutRate: String,
    @Json(name = "payout") var payout: String
)
