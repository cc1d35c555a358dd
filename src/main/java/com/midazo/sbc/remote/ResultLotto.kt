/*
 * Holds one lotto result as eight non-null String properties, each bound to a JSON key by its
 * @Json name so that Moshi can map the record to and from JSON.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys differ from the property names, for example "type_of_betting" fills
 * resultSmallOrBig.
 */
@JsonClass(generateAdapter = true)
data class ResultLotto(
  @Json(name = "_id") var id: String,
  @Json(name = "no") var no: String,
  @Json(name = "set_result_id") var smallBigSetId: String,
  @Json(name = "type_of_betting") val resultSmallOrBig: String,
  @Json(name = "category") var categorySmallOrBig: String,
  @Json(name = "set_result_id_range") var rangeSetId: String,
  @Json(name = "type_of_betting_range") val resultRange: String,
  @Json(name = "category_range") var categoryRange: String
)
