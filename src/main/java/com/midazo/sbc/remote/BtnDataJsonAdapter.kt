/*
 * Converts between a JSON object and BtnData using Moshi, mapping "amount", "currency_type",
 * "label", "order" and "_id" onto its five properties. fromJson fills nullable locals as keys
 * arrive in any order and skips unknown keys. After the object closes it builds BtnData, throwing
 * if any key was absent. toJson writes all five keys in a fixed order through shared int and
 * string adapters.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BtnDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BtnData>() {
    /**
     * Each key's index in this list is the branch number used in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency_type",
                "label", "order", "_id")

    /**
     * This single int adapter handles all three integer fields: amount, currency_type and order.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(BtnData)"

    override fun fromJson(reader: JsonReader): BtnData {
        var amount: Int? = null
        var currencyType: Int? = null
        var label: String? = null
        var order: Int? = null
        // The local is named id, but it is passed to the _id constructor parameter and matched
        // against the JSON key "_id".
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, while an explicit null
            // for a known key throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                // The error names both the property currencyType and the JSON key currency_type.
                1 -> currencyType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyType", "currency_type", reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required. For example, an object without "order" reaches this point
        // with order still null and throws missingProperty.
        return BtnData(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currencyType = currencyType ?: throw Util.missingProperty("currencyType", "currency_type", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                _id = id ?: throw Util.missingProperty("_id", "_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BtnData?) {
        // Null values are rejected here rather than written, so nullable use needs a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with each value passed through the
        // matching int or string adapter.
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("currency_type")
        intAdapter.toJson(writer, value.currencyType)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.endObject()
    }
}
