/*
 * Holds one channel record that Moshi parses from JSON through an adapter generated at build time.
 * The @Json names map snake_case keys, and "_id", onto the property names. Every property is
 * non-null with no default, so the generated adapter rejects a record that lacks any key or gives
 * null for it. The red, equal and blue sides each have amount, payout and cast values, but their
 * numeric types differ: only the equal side is all Int.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
    @Json(name = "_id") val id: String,
    @Json(name = "tem_id") val temId: String,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String,

    @Json(name = "info") val info: String,
    @Json(name = "date") val date: String,
    @Json(name = "type_of_play") val typeOfPlay: String,
    @Json(name = "fight_no") val fightNo: Int,
    @Json(name = "group") val group: Int,

    @Json(name = "amount_red") val amountRed: Int,
    @Json(name = "payout_red") val payoutRed: Double,
    @Json(name = "cast_red") val castRed: Long,

    @Json(name = "amount_equal") val amountEqual: Int,
    @Json(name = "payout_equal") val payoutEqual: Int,
    @Json(name = "cast_equal") val castEqual: Int,

    @Json(name = "amount_blue") val amountBlue: Int,
    @Json(name = "payout_blue") val payoutBlue: Double,
    @Json(name = "cast_blue") val castBlue: Long,

    @Json(name = "weigh_red_blue") val weighRedBlue: Int,
    @Json(name = "column") val column: Int,
    @Json(name = "fix_column") val fixColumn: Int,
    @Json(name = "target") val target: Long,
    @Json(name = "amount_min") val amountMin: Int,
    @Json(name = "amount_max") val amountMax: Int
) {
    /**
     * Labels mostly match the JSON keys, but castEqual and amountBlue use property names instead.
     * Values are not quoted, so the result reads like JSON but cannot be parsed as JSON.
     */
    override fun toString(): String {
        return "{_id: $id, tem_id: $temId, name: $name, status: $status, info: $info, date: $date, " +
                "type_of_play: $typeOfPlay, fight_no: $fightNo, group: $group, amount_red: $amountRed, " +
                "payout_red: $payoutRed, cast_red: $castRed, amount_equal: $amountEqual, " +
                "payout_equal: $payoutEqual, castEqual: $castEqual, amountBlue: $amountBlue, " +
                "payout_blue: $payoutBlue, cast_blue: $castBlue, weigh_red_blue: $weighRedBlue, " +
                "column: $column, fix_column: $fixColumn, target: $target, amount_min: $amountMin, " +
                "amount_max: $amountMax}"
    }
}
