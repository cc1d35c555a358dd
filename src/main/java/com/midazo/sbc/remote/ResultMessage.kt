/*
 * Holds a code and a description, read from the JSON keys "code" and "descriptions".
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultMessage(
  @Json(name = "code") val code: String,
  @Json(name = "descriptions") val description: String
)
