/*
 * Pairs a payout with an amount, both kept as strings.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meron(
    @Json(name = "payout")
    val payout: String,
    @Json(name = "amount")
    val amount: String
)
