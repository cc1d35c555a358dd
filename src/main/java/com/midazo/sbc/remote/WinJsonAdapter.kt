/*
 * Converts between a JSON object and a Win value through Moshi. fromJson reads keys in any order,
 * matches each against the options table by position, stores the value in a local, and builds the
 * Win only after the object is closed. toJson writes the same thirteen keys in a fixed order.
 * Eleven fields are required and rejected when null or absent, while win_lose and amount_win may
 * be null or missing, and keys not in the table are skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WinJsonAdapter(moshi: Moshi) : JsonAdapter<Win>() {
    /**
     * Positions here must match the numbered branches in fromJson, so "color" at index 8 lands in
     * branch 8; reordering this list without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "date", "filter_date", "no", "user_name", "bank_account", "total_ramdom", "type_of_betting", "color", "amount", "cast", "win_lose", "amount_win")
    /**
     * Both adapters read and write plain String values; whether a null is accepted is decided by
     * the branches in fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "win_lose")

    override fun fromJson(reader: JsonReader): Win {
        // Every local starts as null so that after the loop a null still means the key never
        // appeared.
        var _id: String? = null
        var date: String? = null
        var filter_date: String? = null
        var no: String? = null
        var user_name: String? = null
        var bank_account: String? = null
        var total_ramdom: String? = null
        var type_of_betting: String? = null
        var color: String? = null
        var amount: String? = null
        var cast: String? = null
        var win_lose: String? = null
        var amount_win: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name, or -1 for a name not in options; a
            // key seen twice simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // Unknown key: skip both the name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, e.g. {"_id": null},
                    // whereas an absent "_id" fails later with missingProperty.
                    _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                2 -> {
                    filter_date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterDate", "filter_date", reader)
                }
                3 -> {
                    no = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("no", "no", reader)
                }
                4 -> {
                    user_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "user_name", reader)
                }
                5 -> {
                    bank_account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccount", "bank_account", reader)
                }
                6 -> {
                    total_ramdom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRandom", "total_ramdom", reader)
                }
                7 -> {
                    type_of_betting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOfBetting", "type_of_betting", reader)
                }
                8 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                }
                9 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                10 -> {
                    cast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cast", "cast", reader)
                }
                11 -> {
                    // Both an explicit null and an absent key leave win_lose as null, so neither
                    // case raises an error.
                    win_lose = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    amount_win = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // The object is closed before the checks below, so the reader has already consumed the
        // whole object when a missing-field error is thrown.
        reader.endObject()
        // Required fields are checked in argument order, so only the first absent one is reported,
        // e.g. an object lacking both "date" and "color" fails on "date".
        return Win(
            _id ?: throw Util.missingProperty("id", "_id", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            filter_date ?: throw Util.missingProperty("filterDate", "filter_date", reader),
            no ?: throw Util.missingProperty("no", "no", reader),
            user_name ?: throw Util.missingProperty("userName", "user_name", reader),
            bank_account ?: throw Util.missingProperty("bankAccount", "bank_account", reader),
            total_ramdom ?: throw Util.missingProperty("totalRandom", "total_ramdom", reader),
            type_of_betting ?: throw Util.missingProperty("typeOfBetting", "type_of_betting", reader),
            color ?: throw Util.missingProperty("color", "color", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            cast ?: throw Util.missingProperty("cast", "cast", reader),
            win_lose,
            amount_win,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Win?) {
        // A null Win is refused outright; callers that need to write null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("filter_date")
        stringAdapter.toJson(writer, value_.filterDate)
        writer.name("no")
        stringAdapter.toJson(writer, value_.no)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("bank_account")
        stringAdapter.toJson(writer, value_.bankAccount)
        writer.name("total_ramdom")
        stringAdapter.toJson(writer, value_.totalRandom)
        writer.name("type_of_betting")
        stringAdapter.toJson(writer, value_.typeOfBetting)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("cast")
        stringAdapter.toJson(writer, value_.cast)
        writer.name("win_lose")
        // A null win_lose or amount_win is handed to the writer, whose own null settings decide
        // how it appears in the output.
        nullableStringAdapter.toJson(writer, value_.win_lose)
        writer.name("amount_win")
        nullableStringAdapter.toJson(writer, value_.amount_win)
        writer.endObject()
    }

    /**
     * Only labels the adapter in debug output and messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"Win"})"
}
