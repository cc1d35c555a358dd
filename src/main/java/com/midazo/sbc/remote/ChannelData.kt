/*
 * Holds a channel's video and maintenance state, which Moshi parses through a generated adapter.
 * Only is_open, live_urls and __v accept null, and only is_open has a default of null; every other
 * key must carry a value.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelData(
    @Json(name = "is_stop_video") val isStopVideo: Boolean,
    @Json(name = "enable") val enable: Boolean,
    @Json(name = "is_open") val is_open: Boolean? = null,
    @Json(name = "live_urls") val liveUrls: List<String>?,
    @Json(name = "_id") val id: String,
    @Json(name = "info") val info: String,
    @Json(name = "video_info") val videoInfo: String,
    @Json(name = "date") val date: String,

    @Json(name = "fight_no") val fightNo: Int,
    @Json(name = "group_no") val groupNo: Int,
    @Json(name = "column") val column: Int,
    @Json(name = "fix_column") val fixColumn: Int,

    @Json(name = "is_maintain") val isMaintain: Boolean,
    @Json(name = "maintain_desc") val maintainDesc: String,
    @Json(name = "__v") val v: String?
)
