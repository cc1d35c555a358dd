/*
 * Holds one record decoded by Moshi, with eleven nullable properties that each default to null, so
 * a missing key leaves its property null; the JSON key date fills tWalaTotalAmount, and cid and
 * rid fill the two Int properties.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultCf (
    @Json(name = "_id") val id: String? = null,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "chanel_id") val chanelId: String? = null,
    @Json(name = "fight_no") val fightNo: String? = null,
    @Json(name = "type_betting") val beetingType: String? = null,
    @Json(name = "date") val tWalaTotalAmount: String? = null,
    @Json(name = "no") val no: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "cid") val colunmId: Int? = null,
    @Json(name = "rid") val rowId:Int? = null,
    @Json(name = "group") val group: String? = null,
)
