/*
 * Converts LottoSet to and from JSON objects through Moshi's streaming reader and writer. fromJson
 * collects each known key into a nullable local and builds the object only after the closing
 * brace, so all seven fields must be present and non-null. toJson writes the same seven keys in a
 * fixed order, using string, int and double adapters taken from the Moshi instance given at
 * construction.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LottoSetJsonAdapter(moshi: Moshi) : JsonAdapter<LottoSet>() {
    /**
     * The key order here fixes the indices 0 to 6 that selectName returns in fromJson; reordering
     * this list without changing the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "type_of_betting",
            "start_number", "end_number", "payment", "category", "type")
    /**
     * One String adapter serves id, typeOfBetting, category and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "startNumber")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "payment")

    override fun toString(): String = "GeneratedJsonAdapter(LottoSet)"

    override fun fromJson(reader: JsonReader): LottoSet {
        reader.beginObject()
        // Locals start as null so that after the loop a null means the key never appeared, which
        // is reported as a missing property rather than as an unexpected null.
        var id: String? = null
        var typeOfBetting: String? = null
        var startNumber: Int? = null
        var endNumber: Int? = null
        var payment: Double? = null
        var category: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // parsing resumes at the next key.
                    reader.skipValue()
                }
                // An explicit JSON null for a required key throws here at once; a repeated key
                // simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                1 -> typeOfBetting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typeOfBetting", "type_of_betting", reader)
                2 -> startNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startNumber", "start_number", reader)
                3 -> endNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endNumber", "end_number", reader)
                4 -> payment = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
                        "payment", reader)
                5 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
            }
        }
        reader.endObject()
        // Example: an object with every key except end_number reaches this point with endNumber
        // still null and fails with a missing-property error naming end_number.
        return LottoSet(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                typeOfBetting = typeOfBetting ?: throw Util.missingProperty("typeOfBetting",
                        "type_of_betting", reader),
                startNumber = startNumber ?: throw Util.missingProperty("startNumber", "start_number",
                        reader),
                endNumber = endNumber ?: throw Util.missingProperty("endNumber", "end_number", reader),
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LottoSet?) {
        // Nulls are refused here; a caller that needs null output wraps this adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type_of_betting")
        stringAdapter.toJson(writer, value.typeOfBetting)
        writer.name("start_number")
        intAdapter.toJson(writer, value.startNumber)
        writer.name("end_number")
        intAdapter.toJson(writer, value.endNumber)
        writer.name("payment")
        doubleAdapter.toJson(writer, value.payment)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
