/*
 * Maps JSON objects to CreateBetData and back through Moshi, reading and writing the keys
 * account_balances, chanel and print. A delegate adapter is fetched for each key once in the
 * constructor. All three properties are nullable, so fromJson never rejects a null or missing key;
 * it assigns what it finds and passes the rest as null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateBetDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBetData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_balances", "chanel",
            "print")

    /**
     * javaObjectType asks for the boxed Double, whose adapter can return null: a JSON 12.5 becomes
     * 12.5, and null stays null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "accountBalances")
    private val nullableChannelAdapter: JsonAdapter<Channel?> =
            moshi.adapter(Channel::class.java, emptySet(), "channel")
    private val nullablePrintAdapter: JsonAdapter<Print?> =
            moshi.adapter(Print::class.java, emptySet(), "print")

    override fun toString(): String = "GeneratedJsonAdapter(CreateBetData)"

    override fun fromJson(reader: JsonReader): CreateBetData {
        var accountBalances: Double? = null
        var channel: Channel? = null
        var print: Print? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside options give -1 and are skipped, name and value, so
            // {"chanel":null,"x":1} yields a null channel and ignores x.
            when (reader.selectName(options)) {
                0 -> accountBalances = nullableDoubleAdapter.fromJson(reader)
                1 -> channel = nullableChannelAdapter.fromJson(reader)
                2 -> print = nullablePrintAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives a CreateBetData with all three properties null.
        return CreateBetData(
                accountBalances = accountBalances,
                channel = channel,
                print = print)
    }

    override fun toJson(writer: JsonWriter, value: CreateBetData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("account_balances")
        nullableDoubleAdapter.toJson(writer, value.accountBalances)
        // The key written here is chanel, the same key fromJson reads, so the channel survives a
        // round trip.
        writer.name("chanel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("print")
        nullablePrintAdapter.toJson(writer, value.print)
        writer.endObject()
    }
}
