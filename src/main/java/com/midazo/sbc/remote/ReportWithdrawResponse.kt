/*
 * Models the withdrawal report response; the JSON keys code, message and data map to these
 * properties.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportWithdrawResponse(
  @Json(name = "code")
  val resultCode: String,
  @Json(name = "message")
  val message: LoginMessage,
  @Json(name = "data")
  val `data`: ReportWithdrawData
)
