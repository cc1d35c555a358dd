/*
 * Holds one page of ReportTwo results with its paging counters, read from snake_case JSON keys,
 * every field required.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportTwoData(
    @Json(name = "rows_per_page") val rowsPerPage: Int,
    @Json(name = "total_rows") val totalRows: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "results") val results: List<ReportTwo>
)
