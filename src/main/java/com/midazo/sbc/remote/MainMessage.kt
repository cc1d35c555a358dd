/*
 * Holds a code and a description, mapped to the JSON keys code and descriptions.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainMessage(
    @Json(name = "code")
    val code: String,
    @Json(name = "descriptions")
    val description: String
)
