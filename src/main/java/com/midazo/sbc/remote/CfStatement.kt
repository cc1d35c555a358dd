/*
 * Moshi model for one statement entry that can also appear as a list item. The id is the only
 * required key, and it gives the item its identity through getItemId.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class CfStatement(
  @Json(name = "_id") val id: String,
  @Json(name = "date") val date: String?,
  @Json(name = "note") val note: String?,
  @Json(name = "note_khmer") val noteKhmer: String?,
  @Json(name = "amount") val amount: Int?,
  @Json(name = "amount_win") val amountWin: Int?,
  @Json(name = "trun_over") val trunOver: Int?
): ListItem() {
  override fun getItemId(): String = id
}
