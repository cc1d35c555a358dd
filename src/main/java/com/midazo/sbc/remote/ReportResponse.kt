/*
 * Models the report response: the keys code, message and data map to resultCode, message and a
 * nullable data.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportResponse(
    @Json(name = "code") val resultCode: String,
    @Json(name = "message") val message: ReportMessage,
    @Json(name = "data") val data: ReportData?,
)
