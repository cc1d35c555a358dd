/*
 * Converts between a JSON object and BettingTypeData using Moshi, mapping the keys "_id", "name",
 * "desc", "color" and "is_betting" onto its five properties. fromJson reads the keys in any order,
 * stores each value in a nullable local, and builds the object only after the JSON object closes.
 * It throws if any key is absent or holds JSON null. toJson writes the same five keys in a fixed
 * order. Both directions use the string and boolean adapters taken from the Moshi instance at
 * construction.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BettingTypeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BettingTypeData>() {
    /**
     * The position of each key here is the branch number in fromJson's when, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "desc",
                "color", "is_betting")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isBetting")

    override fun toString(): String = "GeneratedJsonAdapter(BettingTypeData)"

    override fun fromJson(reader: JsonReader): BettingTypeData {
        var _id: String? = null
        var name: String? = null
        var desc: String? = null
        var color: String? = null
        // Each local starts as null, so after the loop a null means the key never appeared in the
        // object.
        var isBetting: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed; for
            // example "is_betting" yields 4.
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here at once, which is separate
                // from the absent-key check after the loop. A repeated key simply overwrites the
                // earlier value.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "desc", reader)
                3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                        "color", reader)
                // The first argument is the Kotlin property name and the second is the JSON key,
                // so the error can name both "isBetting" and "is_betting".
                4 -> isBetting = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBetting",
                        "is_betting", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the required-property checks, so an object lacking "color"
        // fails only after the whole object has been consumed.
        reader.endObject()
        return BettingTypeData(
                _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                isBetting = isBetting ?: throw Util.missingProperty("isBetting", "is_betting",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BettingTypeData?) {
        // This adapter never writes a JSON null; callers must wrap it with nullSafe to allow null
        // values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed no matter what order the input used, and it writes the
        // snake_case "is_betting" back out.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("is_betting")
        booleanAdapter.toJson(writer, value.isBetting)
        writer.endObject()
    }
}
