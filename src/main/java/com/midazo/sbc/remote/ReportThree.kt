/*
 * Holds one ReportThree row read from JSON; as a list item its id is the date string alone.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class ReportThree(
    @Json(name = "date") val date: String,
    @Json(name = "amount") val amount: Int,
    @Json(name = "type") val type: String
): ListItem() {
    override fun getItemId(): String = date
}
