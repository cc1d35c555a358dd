/*
 * Converts between JSON objects and ReportTwo values with Moshi. fromJson walks the object's keys,
 * matches each against options by index, reads the value through one of three delegate adapters
 * and keeps it in a local; after the object closes it checks the required fields and builds
 * ReportTwo. toJson writes all six keys in a fixed order. The delegate adapters are built once per
 * instance from the given Moshi and used for both reading and writing.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportTwoJsonAdapter(moshi: Moshi) : JsonAdapter<ReportTwo>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 5 rely on this
     * order; reordering the names without renumbering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "date", "name", "color", "group_no", "fight_no")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "group")

    override fun fromJson(reader: JsonReader): ReportTwo {
        reader.beginObject()
        var idField: String? = null
        var date: String? = null
        var name: String? = null
        var color: String? = null
        var group: Int? = null
        var fightNo: Int? = null
        while (reader.hasNext()) {
            // Any key not in options yields -1, so extra keys in the input are ignored rather than
            // rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the reader would try to read that
                    // value as the next key.
                    reader.skipValue()
                }
                0 -> {
                    idField = stringAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once, and the error names both the
                    // Kotlin property and the JSON key, for example "group_no": null reports group
                    // and group_no.
                    if (idField == null) {
                        throw Util.unexpectedNull("_id", "_id", reader)
                    }
                }
                1 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                // name and color accept both an absent key and a JSON null, and either way they
                // reach ReportTwo as null.
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> color = nullableStringAdapter.fromJson(reader)
                4 -> {
                    group = intAdapter.fromJson(reader)
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group_no", reader)
                    }
                }
                5 -> {
                    fightNo = intAdapter.fromJson(reader)
                    if (fightNo == null) {
                        throw Util.unexpectedNull("fightNo", "fight_no", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks catch required keys that never appeared; they run only after endObject, so
        // the whole object is consumed first. A repeated key keeps its last value, because each
        // branch overwrites its local.
        if (idField == null) {
            throw Util.missingProperty("_id", "_id", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        if (group == null) {
            throw Util.missingProperty("group", "group_no", reader)
        }
        if (fightNo == null) {
            throw Util.missingProperty("fightNo", "fight_no", reader)
        }
        return ReportTwo(idField, date, name, color, group, fightNo)
    }

    override fun toJson(writer: JsonWriter, value: ReportTwo?) {
        // A null value is refused here; callers that need null written as JSON null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("group_no")
        intAdapter.toJson(writer, value.group)
        writer.name("fight_no")
        intAdapter.toJson(writer, value.fightNo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReportTwo)"
    }
}
