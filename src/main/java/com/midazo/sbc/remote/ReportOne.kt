/*
 * Describes one report row that Moshi decodes from snake_case JSON keys, and plugs it into a
 * recycler list as a ListItem.
 */
package com.midazo.sbc.remote

import app.widget.recycler.adapter.ListItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportOne(
  @Json(name = "_id") val _id: String,
  @Json(name = "date") val date: String,
  @Json(name = "payout") val payout: String,
  @Json(name = "group") val group: Int,
  @Json(name = "fight_no") val fightNo: Int,
  @Json(name = "bet_name") val betName: String,
  @Json(name = "bet_color") val betColor: String,
  @Json(name = "is_win") val is_win: Boolean? = null,
  @Json(name = "result_name") val resultName: String,
  @Json(name = "result_color") val resultColor: String,
  @Json(name = "amount_win") val amountWin: Int,
  @Json(name = "amount") val amount: Int,
  @Json(name = "cast") val cast: Int,
): ListItem() {
  /**
   * The list identifies the row by its _id string.
   */
  override fun getItemId(): String = _id
}
