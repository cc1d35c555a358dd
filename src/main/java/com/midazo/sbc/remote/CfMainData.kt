/*
 * Holds the main payload: the required userInfo and channel, and an optional lastResult.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CfMainData(
    @Json(name = "userInfo")
    val userInfo: UserInfo,
    @Json(name = "chanel")
    val channel: Channel,
    @Json(name = "lastResult")
    val lastResult: LastResult?
)
