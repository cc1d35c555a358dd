/*
 * Converts between a JSON object and Limit: fromJson collects both integers in any key order and
 * requires each, and toJson writes them back as amount_min then amount_max. One Int adapter from
 * the given Moshi instance serves both fields, and unknown keys are skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class LimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Limit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount_min", "amount_max")
    /**
     * Values must be JSON numbers that fit an Int; Moshi's int adapter rejects a fractional value
     * such as 1.5.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amountMin")

    override fun fromJson(reader: JsonReader): Limit {
        var amountMin: Int? = null
        var amountMax: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amountMin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountMin", "amount_min", reader)
                1 -> amountMax = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountMax", "amount_max", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount_min":10,"amount_max":500,"note":"x"} yields Limit(10, 500) with
        // "note" skipped, while {"amount_min":10} fails with a missingProperty error for
        // amountMax.
        return Limit(amountMin ?: throw Util.missingProperty("amountMin", "amount_min", reader),
                amountMax ?: throw Util.missingProperty("amountMax", "amount_max", reader))
    }

    override fun toJson(writer: JsonWriter, value: Limit?) {
        // Same rule as the other adapters: a null value throws here, so nullable output needs
        // nullSafe().
        val limit = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")!!;
        writer.beginObject()
        writer.name("amount_min")
        intAdapter.toJson(writer, limit.amountMin)
        writer.name("amount_max")
        intAdapter.toJson(writer, limit.amountMax)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Limit)"

}
