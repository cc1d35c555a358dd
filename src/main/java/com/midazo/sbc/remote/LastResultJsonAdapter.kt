/*
 * Converts between a JSON object and LastResult, whose eleven properties are all non-null strings.
 * fromJson walks the object once and matches each key against the options table. It keeps each
 * value in a local and builds LastResult only after the object closes, so keys may arrive in any
 * order. toJson writes the same eleven keys back in the table's fixed order. Both directions share
 * one String adapter taken from the Moshi instance passed to the constructor.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class LastResultJsonAdapter(moshi: Moshi) : JsonAdapter<LastResult>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for "_id" through 10 for "group", so inserting or reordering a name shifts every branch
     * after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "user_id",
            "chanel_id",
            "fight_no",
            "type_betting",
            "date",
            "no",
            "color",
            "cid",
            "rid",
            "group"
        )

    /**
     * A single String adapter serves every field in both directions; the "id" argument is only the
     * property name handed to Moshi, not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Returns a LastResult or throws, and never returns null. An explicit JSON null for any known
     * key fails at once through unexpectedNull, and a key that never appears fails through
     * missingProperty after the object closes.
     */
    override fun fromJson(reader: JsonReader): LastResult {
        var id: String? = null
        var userId: String? = null
        var channelId: String? = null
        var fightNo: String? = null
        var typeBetting: String? = null
        var date: String? = null
        var no: String? = null
        var color: String? = null
        var cid: String? = null
        var rid: String? = null
        var group: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the matched index or -1; if a key repeats, the later value
            // overwrites the earlier one because each branch simply assigns.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                2 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelId", "chanel_id", reader)
                3 -> fightNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fightNo", "fight_no", reader)
                4 -> typeBetting =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typeBetting",
                        "type_betting",
                        reader
                    )
                5 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                6 -> no = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("no", "no", reader)
                7 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                8 -> cid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cid", "cid", reader)
                9 -> rid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rid", "rid", reader)
                10 -> group = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("group", "group", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in the order written, so for an empty object {} the exception
        // names "_id" first; each ?: turns a local that was never assigned into a missingProperty
        // failure.
        return LastResult(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
            channelId = channelId ?: throw Util.missingProperty(
                "channelId", "chanel_id",
                reader
            ),
            fightNo = fightNo ?: throw Util.missingProperty("fightNo", "fight_no", reader),
            typeBetting = typeBetting
                ?: throw Util.missingProperty("typeBetting", "type_betting", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            no = no ?: throw Util.missingProperty("no", "no", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            rid = rid ?: throw Util.missingProperty("rid", "rid", reader),
            group = group ?: throw Util.missingProperty("group", "group", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LastResult?) {
        // A null value throws NullPointerException with this message; callers that need null
        // output wrap the adapter with nullSafe(), which handles null before this method runs.
        val result = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")!!;
        // Keys are written in options order whatever the input order was, so reading an object
        // that starts with "group" and writing it back puts "_id" first.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, result.id)
        writer.name("user_id")
        stringAdapter.toJson(writer, result.user_id)
        writer.name("chanel_id")
        stringAdapter.toJson(writer, result.channelId)
        writer.name("fight_no")
        stringAdapter.toJson(writer, result.fightNo)
        writer.name("type_betting")
        stringAdapter.toJson(writer, result.typeBetting)
        writer.name("date")
        stringAdapter.toJson(writer, result.date)
        writer.name("no")
        stringAdapter.toJson(writer, result.no)
        writer.name("color")
        stringAdapter.toJson(writer, result.color)
        writer.name("cid")
        stringAdapter.toJson(writer, result.cid)
        writer.name("rid")
        stringAdapter.toJson(writer, result.rid)
        writer.name("group")
        stringAdapter.toJson(writer, result.group)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastResult)"

}
