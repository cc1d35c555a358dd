/*
 * Converts Print objects to and from JSON objects with seven string keys using Moshi. The init
 * block builds the key options and one String adapter, and both directions use that adapter for
 * every field. fromJson gathers fields in any order into nullable locals and builds Print only
 * once the object has been read in full. toJson always writes the same seven keys in a fixed
 * order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrintJsonAdapter(moshi: Moshi) : JsonAdapter<Print>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    override fun fromJson(reader: JsonReader): Print? {
        reader.beginObject()
        var fightNo: String? = null
        var date: String? = null
        var userName: String? = null
        var typeBetting: String? = null
        var amount: String? = null
        var payoutRate: String? = null
        var payout: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, so 0 to 6 follow the
            // order passed to JsonReader.Options.of in init, and an unknown key gives -1. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, while a number is read as its string form,
                    // so "fight_no": 12 yields "12".
                    fightNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fightNo", "fight_no", reader)
                }
                1 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "user_name", reader)
                }
                3 -> {
                    typeBetting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeBetting", "type_betting", reader)
                }
                4 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                5 -> {
                    payoutRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payoutRate", "payout_rate", reader)
                }
                6 -> {
                    payout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payout", "payout", reader)
                }
                -1 -> {
                    // A result of -1 leaves the unknown name unread, so both the name and its
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after endObject. An object without "payout" is read in
        // full and then throws for payout with the reader's path.
        return Print(
                fightNo = fightNo ?: throw Util.missingProperty("fightNo", "fight_no", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
                typeBetting = typeBetting ?: throw Util.missingProperty("typeBetting", "type_betting", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                payoutRate = payoutRate ?: throw Util.missingProperty("payoutRate", "payout_rate", reader),
                payout = payout ?: throw Util.missingProperty("payout", "payout", reader)
        )
    }

    /**
     * fromJson never returns null even though its type allows it, because beginObject fails on a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Print?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fight_no")
        stringAdapter.toJson(writer, value.fightNo)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("type_betting")
        stringAdapter.toJson(writer, value.typeBetting)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("payout_rate")
        stringAdapter.toJson(writer, value.payoutRate)
        writer.name("payout")
        stringAdapter.toJson(writer, value.payout)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Print" + ")"
    }

    init {
        // This key order fixes the indices matched in fromJson, so reordering it without changing
        // the when branches would put values into the wrong fields.
        options = JsonReader.Options.of("fight_no", "date", "user_name", "type_betting", "amount", "payout_rate", "payout")
        // One String adapter serves all seven fields, and the last argument only names the
        // property in lookup failures.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "fightNo")
    }
}
