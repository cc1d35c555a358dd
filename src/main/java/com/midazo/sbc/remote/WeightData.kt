/*
 * Optional wala and meron entries plus two required integer amounts, with the snake_case JSON keys
 * named per property.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightData(
    @Json(name = "wala") val wala: Wala?,
    @Json(name = "meron") val meron: Meron?,
    @Json(name = "amount_min") val amountMin: Int,
    @Json(name = "amount_max") val amountMax: Int
)
