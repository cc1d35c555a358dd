/*
 * Holds one user's account record as decoded from JSON, each property bound to a snake_case key;
 * only the three account fields may be null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "account_info") val accountInfo: String?,
    @Json(name = "account_name") val accountName: String?,
    @Json(name = "account_number") val accountNumber: Int?,
    @Json(name = "balance") val balance: Long,
    @Json(name = "currency_type") val currencyType: String,
    @Json(name = "enable") val enable: Boolean,
    @Json(name = "role") val role: String,
    @Json(name = "user_name") val userName: String
)
