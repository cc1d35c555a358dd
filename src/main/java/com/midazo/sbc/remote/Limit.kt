/*
 * Holds an integer minimum and maximum amount read from amount_min and amount_max.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Limit(
    @Json(name = "amount_min") val amountMin: Int,
    @Json(name = "amount_max") val amountMax: Int,
)
