/*
 * Wraps an optional list of current bets read from key currenBetting.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentBetsData(
    @Json(name = "currenBetting")
    val currentBetsList: List<CfCurrentBets>?,
) {

}
