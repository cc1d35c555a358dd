package com.midazo.sbc.remote

import f.h.a.Json
import f.h.a.JsonClass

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
