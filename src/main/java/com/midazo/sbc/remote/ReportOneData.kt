/*
 * Holds one page of report rows with paging counters and summary totals; ReportOneDataJsonAdapter
 * builds it and rejects any field that is missing or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportOneData(
  @Json(name = "rows_per_page") val rowsPerPage: Int,
  @Json(name = "total_rows") val totalRows: Int,
  @Json(name = "page") val page: Int,
  @Json(name = "total_pages") val totalPages: Int,
  @Json(name = "is_win") val isWin: Boolean,
  @Json(name = "turn_over") val turnOver: String,
  @Json(name = "amount_win_lose") val amountWinLose: String,
  @Json(name = "reports") val reports: List<ReportOne>
)
