package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import f.d.a.a.b

@JsonClass(generateAdapter = true)
data class ReportTwo(
    @Json(name = "_id") val _id: String,
    @Json(name = "date") val date: String,
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "group_no") val group: Int,
    @Json(name = "fight_no") val fightNo: Int
) : b() {
    override fun b(): String = _id
}
