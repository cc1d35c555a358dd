/*
 * Carries a new password under the JSON key new_password.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPassword(
    @Json(name = "new_password")
    var newPassword: String
)
