/*
 * Holds five values read from a JSON object, mapping is_betting to isBetting; every property is
 * non-null, so each key is required.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BettingTypeData(
    @Json(name = "_id")
    val _id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "is_betting")
    val isBetting: Boolean
)
