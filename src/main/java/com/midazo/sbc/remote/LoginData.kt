/*
 * Holds the login response: a user object and a token, either possibly absent.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
   @Json(name = "user")
   val user: User?,
   @Json(name = "token")
   val token: String?
)
