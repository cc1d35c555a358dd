/*
 * Holds the data object of CreateBetResponse, read from the keys account_balances, chanel and
 * print; every property is nullable.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateBetData (

    @Json(name = "account_balances") val accountBalances: Double?,
    @Json(name = "chanel") val channel: Channel?,
    @Json(name = "print") val print: Print?
)
