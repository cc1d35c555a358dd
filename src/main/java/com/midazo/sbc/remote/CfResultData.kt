/*
 * Moshi maps the JSON keys chanel and result to a nullable channel and a nullable ResultCf list.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CfResultData(
    @Json(name = "chanel") val channel: Channel?,
    @Json(name = "result") val resultList: List<ResultCf>?
)
