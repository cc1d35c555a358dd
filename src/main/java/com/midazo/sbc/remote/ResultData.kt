/*
 * Wraps the possibly null list that is found under the JSON key object.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultData(
    @Json(name = "object") val resultList: List<ResultLotto>?,
)
