/*
 * Holds ten values read from one JSON object, mapping snake_case keys to properties; amount,
 * balance, time and both payouts stay strings, not numbers.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default or a nullable type, so every key is required when decoding.
 */
@JsonClass(generateAdapter = true)
data class BettingData(
    @Json(name = "_id")
    val _id: String,
    @Json(name = "fight_no")
    val fightNo: Int,
    @Json(name = "group_no")
    val groupNo: Int,
    @Json(name = "betting")
    val betting: String,
    @Json(name = "bet_color")
    val bet_color: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "time")
    val time: String,
    @Json(name = "balance")
    val balance: String,
    @Json(name = "payout_wala")
    val payoutWala: String,
    @Json(name = "payout_meron")
    val payoutMeron: String
)
