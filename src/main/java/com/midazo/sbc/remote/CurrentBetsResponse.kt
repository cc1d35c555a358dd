/*
 * Top-level reply with a result code, a message and optional bet data. Code and message are
 * required.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentBetsResponse(
    @Json(name = "code")
    val resultCode: String,
    @Json(name = "message")
    val message: MainMessage,
    @Json(name = "data")
    val data: CurrentBetsData?,
) {

}
