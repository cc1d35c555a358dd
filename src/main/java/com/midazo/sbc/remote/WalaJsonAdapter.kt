/*
 * Converts between a Wala and a JSON object whose "payout" and "amount" values are both strings.
 * Reading walks the object's keys by option index and skips unknown keys. A repeated key keeps its
 * last value. Reading fails when either field is JSON null or absent. Writing always emits both
 * keys in a fixed order. One String adapter, taken from the Moshi instance at construction, serves
 * both fields.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Wala>() {

    /**
     * The index of each name here selects a branch below: 0 is payout and 1 is amount, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payout", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payout")

    override fun fromJson(reader: JsonReader): Wala {
        var payout: String? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a key that never appears is only
                // caught after the loop.
                0 -> payout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payout", "payout", reader)
                1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // Unknown key: skip both the name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks run after endObject, so the whole object has been consumed before a
        // missing field is reported.
        return Wala(
            payout = payout ?: throw Util.missingProperty("payout", "payout", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Wala?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payout")
        stringAdapter.toJson(writer, value.payout)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Wala)"
}
