/*
 * Holds the current betting and the account balance, mapped to the keys objCurrentBetting and
 * accountBalances, each of which may be null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayData(
    @Json(name = "objCurrentBetting")
    val myBetting: CurrentBetting?,
    @Json(name = "accountBalances")
    val accountBalance: String?
)
