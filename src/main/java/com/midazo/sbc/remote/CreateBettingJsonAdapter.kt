/*
 * Converts CreateBetting to and from a JSON object with the keys amount and chicken_id, using
 * Moshi. Both properties are non-null. fromJson rejects an explicit null as soon as it meets one,
 * and a missing key once the object is closed. toJson always writes both keys, amount first.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateBettingJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "chicken_id")

    /**
     * Int::class.java is the primitive int, whose adapter reads with nextInt, so a value like 2.5,
     * or one beyond the int range, fails instead of being rounded or cut.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "chickenId")

    override fun toString(): String = "GeneratedJsonAdapter(CreateBetting)"

    override fun fromJson(reader: JsonReader): CreateBetting {
        // amount is boxed as Int? here only so that null can mark a key not yet seen.
        var amount: Int? = null
        var chickenId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> chickenId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chickenId", "chicken_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"amount":100} alone passes the loop but fails here, with chickenId reported missing.
        return CreateBetting(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                chickenId = chickenId ?: throw Util.missingProperty("chickenId", "chicken_id",
                    reader))
    }

    override fun toJson(writer: JsonWriter, value: CreateBetting?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("chicken_id")
        stringAdapter.toJson(writer, value.chickenId)
        writer.endObject()
    }
}
