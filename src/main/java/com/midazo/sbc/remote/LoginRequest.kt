/*
 * Carries login credentials; the username is serialized under the JSON key user_name.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginRequest(
    @Json(name = "user_name")
    val username: String,
    @Json(name = "password")
    val password: String
)
