/*
 * Holds an id and a list of ListItem, mapped to the JSON keys _id and tem_id.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBetting(
    @Json(name = "_id")
    var id: String?,
    @Json(name = "tem_id")
    val data: List<ListItem>?
)
