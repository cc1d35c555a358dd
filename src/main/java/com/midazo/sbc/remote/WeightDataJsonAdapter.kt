/*
 * Reads and writes a WeightData as a JSON object with the keys wala, meron, amount_min and
 * amount_max. Nested wala and meron values go through the adapters Moshi returns for Wala and
 * Meron, so those adapters' rules apply inside them. Both may be null or absent and then stay
 * null. The two amounts share one Int adapter and must be present and non-null, or reading throws.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeightDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightData>() {

    /**
     * List order fixes the indices the when branches match: wala 0, meron 1, amount_min 2,
     * amount_max 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wala", "meron", "amount_min", "amount_max")
    private val nullableWalaAdapter: JsonAdapter<Wala?>
    private val nullableMeronAdapter: JsonAdapter<Meron?>
    private val intAdapter: JsonAdapter<Int>

    init {
        this.nullableWalaAdapter = moshi.adapter(Wala::class.java, emptySet(), "wala")
        this.nullableMeronAdapter = moshi.adapter(Meron::class.java, emptySet(), "meron")
        // javaPrimitiveType yields Java's primitive int, which Kotlin's Int always has, so the
        // assertion cannot fail; the one adapter is reused for amountMax.
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amountMin")
    }

    override fun fromJson(reader: JsonReader): WeightData {
        var wala: Wala? = null
        var meron: Meron? = null
        // The amounts start as nullable boxes so that "never seen" can be told apart from a real
        // value. For example, "amount_min": 0 stores 0 and passes the check after the loop.
        var amountMin: Int? = null
        var amountMax: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wala = nullableWalaAdapter.fromJson(reader)
                1 -> meron = nullableMeronAdapter.fromJson(reader)
                2 -> amountMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountMin", "amount_min", reader)
                3 -> amountMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountMax", "amount_max", reader)
                // Unknown key: skip both the name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount_min":10,"amount_max":500} gives WeightData(null, null, 10, 500),
        // while dropping amount_max throws here after the object is closed.
        return WeightData(
            wala = wala,
            meron = meron,
            amountMin = amountMin ?: throw Util.missingProperty("amountMin", "amount_min", reader),
            amountMax = amountMax ?: throw Util.missingProperty("amountMax", "amount_max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeightData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, even when wala or meron is null.
        writer.beginObject()
        writer.name("wala")
        nullableWalaAdapter.toJson(writer, value.wala)
        writer.name("meron")
        nullableMeronAdapter.toJson(writer, value.meron)
        writer.name("amount_min")
        intAdapter.toJson(writer, value.amountMin)
        writer.name("amount_max")
        intAdapter.toJson(writer, value.amountMax)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeightData)"
}
