package com.midazo.sbc.remote

import f.h.a.Json
import f.h.a.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentBetsData(
    @Json(name = "currenBetting")
    val currentBetsList: List<CfCurrentBets>?,
) {

}
