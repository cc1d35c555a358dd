/*
 * Pairs a required list of Results with a summary that may be null or absent.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultsData(
    @Json(name ="results")
    val results:List<Results>,
    @Json(name ="summary")
    val resultSummary:ResultSummary?
)
