/*
 * Holds the five fields of a play request, with @Json names such as set_result_id and user_id as
 * keys.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayRequest(
    @Json(name = "set_result_id") val setID: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "no") val no: String,
    @Json(name = "cast") val cast: Double,
    @Json(name = "amount") val amount: Int
)
