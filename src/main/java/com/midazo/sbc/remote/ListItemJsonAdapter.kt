/*
 * Converts between a JSON object and ListItem by hand, reading ten known keys into local variables
 * and writing them back in a fixed order. The options table, the index branches in fromJson and
 * the name calls in toJson all list the same keys, so they must change together. Eight values are
 * required and reject both JSON null and absence, while win_lose and amount_win may be null or
 * missing. Keys outside the table are skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListItem>() {

    /**
     * Positions here are the indexes that selectName returns, so 0 is _id and 9 is amount_win;
     * reordering this list without renumbering the when branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "set_result_id", "type_of_betting", "category",
        "user_id", "date", "amount", "cast", "win_lose", "amount_win"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "win_lose")

    override fun fromJson(reader: JsonReader): ListItem {
        reader.beginObject()
        var id: String? = null
        var setId: String? = null
        var typeOfBetting: String? = null
        var category: String? = null
        var userId: String? = null
        var date: String? = null
        var amount: String? = null
        var cast: String? = null
        var winLose: String? = null
        var amountWin: String? = null
        // Each key overwrites its variable, so if a key repeats, the last value wins; an explicit
        // null on a required key fails at once through unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> setId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setId", "set_result_id", reader)
                2 -> typeOfBetting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOfBetting", "type_of_betting", reader)
                3 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                4 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                5 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                6 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                7 -> cast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cast", "cast", reader)
                8 -> winLose = nullableStringAdapter.fromJson(reader)
                9 -> amountWin = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any key not in options, for example "extra"; the
                    // name and then its whole value, even a nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are still null here and raise missingProperty only
        // after the whole object has been read; the two optional ones pass through as null.
        return ListItem(
            id ?: throw Util.missingProperty("id", "_id", reader),
            setId ?: throw Util.missingProperty("setId", "set_result_id", reader),
            typeOfBetting ?: throw Util.missingProperty("typeOfBetting", "type_of_betting", reader),
            category ?: throw Util.missingProperty("category", "category", reader),
            userId ?: throw Util.missingProperty("user_id", "user_id", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            cast ?: throw Util.missingProperty("cast", "cast", reader),
            winLose,
            amountWin
        )
    }

    /**
     * Rejects a null ListItem instead of writing JSON null; nullSafe() is the way to allow one.
     * All ten names are written in the same order as options, including the two optional ones when
     * their values are null.
     */
    override fun toJson(writer: JsonWriter, value: ListItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("set_result_id")
        stringAdapter.toJson(writer, value.setId)
        writer.name("type_of_betting")
        stringAdapter.toJson(writer, value.typeOfBetting)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.user_id)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("cast")
        stringAdapter.toJson(writer, value.cast)
        writer.name("win_lose")
        nullableStringAdapter.toJson(writer, value.win_lose)
        writer.name("amount_win")
        nullableStringAdapter.toJson(writer, value.amount_win)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListItem)"
    }
}
