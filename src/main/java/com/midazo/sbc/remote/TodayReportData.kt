/*
 * Wraps the optional list found under the JSON key todayReport.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayReportData(
    @Json(name = "todayReport") val todayReportList: List<CfTodayReport>?
)
