/*
 * Holds one button's amount, currency type, label, order and _id, bound by @Json to its JSON keys,
 * with "currency_type" for currencyType.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BtnData(
        @Json(name = "amount") val amount: Int,
        @Json(name = "currency_type") val currencyType: Int,
        @Json(name = "label") val label: String,
        @Json(name = "order") val order: Int,
        @Json(name = "_id") val _id: String)
