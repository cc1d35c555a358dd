/*
 * Maps a user JSON object to a name, role and account fields. The key "enable" fills readOnly, and
 * "role" fills roles as a single string. Only the three account strings may be null, and they can
 * be reassigned.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User (
        @Json(name = "user_name")
        val userName: String,
        @Json(name = "role")
        val roles: String,
        @Json(name = "enable")
        val readOnly: Boolean,
        @Json(name = "account_info")
        var accountInfo: String?,
        @Json(name = "account_name")
        var accountName: String?,
        @Json(name = "account_number")
        var accountNumber: String?,
        @Json(name = "balance")
        val accountBalances: Double,
        @Json(name = "currency_type")
        val currencyType: Int

)
