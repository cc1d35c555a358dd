/*
 * Holds one ReportTwo entry parsed from JSON, where name and color may be null and group reads
 * group_no; its list-item id is _id.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class ReportTwo(
    @Json(name = "_id") val _id: String,
    @Json(name = "date") val date: String,
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "group_no") val group: Int,
    @Json(name = "fight_no") val fightNo: Int
): ListItem() {
    override fun getItemId(): String = _id
}
