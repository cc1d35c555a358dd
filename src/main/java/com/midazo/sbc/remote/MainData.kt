/*
 * Holds one combined JSON payload: user info, channel and account balance are required, while
 * newResult, currentResult and currentBetting may be null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainData(
		@Json(name = "userInfo")
		val userInfo: UserInfo,
		@Json(name = "chanel")
		val channel: Channel,
		@Json(name = "accountBalances")
		val accountBalance: String,
		@Json(name = "newResult")
		val nextNo: String?,
		@Json(name = "currentResult")
		val result: Result?,
		@Json(name = "currentBetting")
		val myBetting: MyBetting?
)
