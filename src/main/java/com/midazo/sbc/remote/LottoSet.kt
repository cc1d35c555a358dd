/*
 * Describes one betting set read from JSON: identifier, betting type, number range, payment,
 * category and type, each mapped from a differently named JSON key.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LottoSet(
		@Json(name = "_id")
		var id: String,
		@Json(name = "type_of_betting")
		val typeOfBetting: String,
		@Json(name = "start_number")
		val startNumber: Int,
		@Json(name = "end_number")
		val endNumber: Int,
		@Json(name = "payment")
		val payment: Double,
		@Json(name = "category")
		val category: String,
		@Json(name = "type")
		val type: String
)
