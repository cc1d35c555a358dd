/*
 * Describes one past result record, with each of its eleven JSON keys, some underscore-named,
 * mapped to a String property.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With non-null types and no defaults, a generated adapter rejects any missing or null key.
 */
@JsonClass(generateAdapter = true)
data class LastResult (
    @Json(name = "_id")
    val id: String,
    @Json(name = "user_id")
    val user_id: String,
    @Json(name = "chanel_id")
    val channelId: String,
    @Json(name = "fight_no")
    val fightNo: String,
    @Json(name = "type_betting")
    val typeBetting: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "no")
    val no: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "cid")
    val cid: String,
    @Json(name = "rid")
    val rid: String,
    @Json(name = "group")
    val group: String,
)
