/*
 * Holds a report request's paging and date range, and the annotations map each property to its
 * snake_case JSON key for Moshi.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportBody(
        @Json(name = "rows_per_page")
        val rowsPerPage: Int,
        @Json(name = "page")
        val page: Int,
        @Json(name = "start_date")
        val startDate: String,
        @Json(name = "end_date")
        val endDate: String
)
