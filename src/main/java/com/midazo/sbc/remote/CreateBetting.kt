/*
 * Pairs a required Int amount with a required chicken_id string.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateBetting(
    @Json(name = "amount") val amount: Int,
    @Json(name = "chicken_id") val chickenId: String
)
