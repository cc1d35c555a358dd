/*
 * Converts between Channel objects and JSON objects with snake_case keys such as "_id" and
 * "fight_no". Reading walks the object once and matches each key against a fixed name table by
 * index. Each value is decoded with one of four shared per-type adapters, and only after the
 * closing brace does the read check that all 24 properties were seen. Writing emits all 24 keys in
 * the name table's order, so toJson output holds everything fromJson requires. The name table, the
 * when branches and the Channel constructor arguments must change together when a field is added
 * or renamed.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here, to look up the four value adapters; no other state is kept
 * between calls.
 */
class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    /**
     * A name's position in this list is the index selectName returns, so "_id" is 0 and
     * "amount_max" is 23. The when branches in fromJson are keyed on these numbers, so inserting a
     * name anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "tem_id", "name", "status", "info", "date", "type_of_play", "fight_no", "group", "amount_red", "payout_red", "cast_red", "amount_equal", "payout_equal", "cast_equal", "amount_blue", "payout_blue", "cast_blue", "weigh_red_blue", "column", "fix_column", "target", "amount_min", "amount_max")

    /**
     * One String adapter serves all seven text fields; the trailing "id" is only the field name
     * passed to the lookup and does not limit which fields use it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every Int-typed field, including payout_equal and cast_equal. Those two are read
     * as Int, while the red and blue payout and cast values go through the Double and Long
     * adapters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fightNo")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "payoutRed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "castRed")

    override fun toString(): String = "GeneratedJsonAdapter(Channel)"

    /**
     * Keys may arrive in any order, and unrecognised ones are ignored. A key given as JSON null
     * fails at once with unexpectedNull, while a key that never appears fails with missingProperty
     * after the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): Channel {
        reader.beginObject()
        // Each local starts as null to mean "not seen yet"; because the branches reject null
        // values, a null left after the loop can only mean the key was absent.
        var id: String? = null
        var temId: String? = null
        var name: String? = null
        var status: String? = null
        var info: String? = null
        var date: String? = null
        var typeOfPlay: String? = null
        var fightNo: Int? = null
        var group: Int? = null
        var amountRed: Int? = null
        var payoutRed: Double? = null
        var castRed: Long? = null
        var amountEqual: Int? = null
        var payoutEqual: Int? = null
        var castEqual: Int? = null
        var amountBlue: Int? = null
        var payoutBlue: Double? = null
        var castBlue: Long? = null
        var weighRedBlue: Int? = null
        var column: Int? = null
        var fixColumn: Int? = null
        var target: Long? = null
        var amountMin: Int? = null
        var amountMax: Int? = null
        // Repeats until the reader reaches this object's closing brace; each pass consumes exactly
        // one key and its value.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // it matches none.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested content included. For {"_id":"a","extra":{"x":1}}
                    // the reader next sees whatever key follows "extra".
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, each occurrence is decoded and the last value wins, because
                // the branch simply reassigns the local.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> temId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temId", "tem_id", reader)
                2 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                4 -> info = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                5 -> date = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                6 -> typeOfPlay = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOfPlay", "type_of_play", reader)
                7 -> fightNo = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fightNo", "fight_no", reader)
                8 -> group = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("group", "group", reader)
                9 -> amountRed = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountRed", "amount_red", reader)
                10 -> payoutRed = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payoutRed", "payout_red", reader)
                11 -> castRed = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("castRed", "cast_red", reader)
                12 -> amountEqual = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountEqual", "amount_equal", reader)
                13 -> payoutEqual = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payoutEqual", "payout_equal", reader)
                14 -> castEqual = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("castEqual", "cast_equal", reader)
                15 -> amountBlue = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountBlue", "amount_blue", reader)
                16 -> payoutBlue = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payoutBlue", "payout_blue", reader)
                17 -> castBlue = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("castBlue", "cast_blue", reader)
                18 -> weighRedBlue = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weighRedBlue", "weigh_red_blue", reader)
                19 -> column = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("column", "column", reader)
                20 -> fixColumn = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fixColumn", "fix_column", reader)
                21 -> target = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("target", "target", reader)
                22 -> amountMin = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountMin", "amount_min", reader)
                23 -> {
                    amountMax = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountMax", "amount_max", reader)
                }
            }
        }
        // Consumes the closing brace before any missing-property check, so the reader has finished
        // this object when such an error is thrown.
        reader.endObject()
        // Values are unwrapped in constructor order from id through amountMax, and the first
        // absent one raises the error. A payload lacking both "name" and "date" therefore reports
        // "name".
        return Channel(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            temId = temId
                    ?: throw Util.missingProperty("temId", "tem_id", reader),
            name = name
                    ?: throw Util.missingProperty("name", "name", reader),
            status = status
                    ?: throw Util.missingProperty("status", "status", reader),
            info = info
                    ?: throw Util.missingProperty("info", "info", reader),
            date = date
                    ?: throw Util.missingProperty("date", "date", reader),
            typeOfPlay = typeOfPlay
                    ?: throw Util.missingProperty("typeOfPlay", "type_of_play", reader),
            fightNo = fightNo ?: throw Util.missingProperty("fightNo", "fight_no", reader),
            group = group ?: throw Util.missingProperty("group", "group", reader),
            amountRed = amountRed ?: throw Util.missingProperty("amountRed", "amount_red", reader),
            payoutRed = payoutRed ?: throw Util.missingProperty("payoutRed", "payout_red", reader),
            castRed = castRed ?: throw Util.missingProperty("castRed", "cast_red", reader),
            amountEqual = amountEqual ?: throw Util.missingProperty("amountEqual", "amount_equal", reader),
            payoutEqual = payoutEqual ?: throw Util.missingProperty("payoutEqual", "payout_equal", reader),
            castEqual = castEqual ?: throw Util.missingProperty("castEqual", "cast_equal", reader),
            amountBlue = amountBlue ?: throw Util.missingProperty("amountBlue", "amount_blue", reader),
            payoutBlue = payoutBlue ?: throw Util.missingProperty("payoutBlue", "payout_blue", reader),
            castBlue = castBlue ?: throw Util.missingProperty("castBlue", "cast_blue", reader),
            weighRedBlue = weighRedBlue ?: throw Util.missingProperty("weighRedBlue", "weigh_red_blue", reader),
            column = column ?: throw Util.missingProperty("column", "column", reader),
            fixColumn = fixColumn ?: throw Util.missingProperty("fixColumn", "fix_column", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            amountMin = amountMin ?: throw Util.missingProperty("amountMin", "amount_min", reader),
            amountMax = amountMax ?: throw Util.missingProperty("amountMax", "amount_max", reader)
        )
    }

    /**
     * Writes one flat JSON object containing every Channel field.
     */
    override fun toJson(writer: JsonWriter, value: Channel?) {
        // A null value throws instead of producing JSON null, so nullable Channel values have to
        // pass through a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same spelling as options and every field is written, so reading this output
        // back through fromJson passes all required checks.
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("tem_id")
        this.stringAdapter.toJson(writer, value.temId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("info")
        this.stringAdapter.toJson(writer, value.info)
        writer.name("date")
        this.stringAdapter.toJson(writer, value.date)
        writer.name("type_of_play")
        this.stringAdapter.toJson(writer, value.typeOfPlay)
        writer.name("fight_no")
        this.intAdapter.toJson(writer, value.fightNo)
        writer.name("group")
        this.intAdapter.toJson(writer, value.group)
        writer.name("amount_red")
        this.intAdapter.toJson(writer, value.amountRed)
        writer.name("payout_red")
        // Moshi's writer rejects NaN and infinite doubles unless it is lenient, so such payout
        // values fail here.
        this.doubleAdapter.toJson(writer, value.payoutRed)
        writer.name("cast_red")
        this.longAdapter.toJson(writer, value.castRed)
        writer.name("amount_equal")
        this.intAdapter.toJson(writer, value.amountEqual)
        writer.name("payout_equal")
        this.intAdapter.toJson(writer, value.payoutEqual)
        writer.name("cast_equal")
        this.intAdapter.toJson(writer, value.castEqual)
        writer.name("amount_blue")
        this.intAdapter.toJson(writer, value.amountBlue)
        writer.name("payout_blue")
        this.doubleAdapter.toJson(writer, value.payoutBlue)
        writer.name("cast_blue")
        this.longAdapter.toJson(writer, value.castBlue)
        writer.name("weigh_red_blue")
        this.intAdapter.toJson(writer, value.weighRedBlue)
        writer.name("column")
        this.intAdapter.toJson(writer, value.column)
        writer.name("fix_column")
        this.intAdapter.toJson(writer, value.fixColumn)
        writer.name("target")
        this.longAdapter.toJson(writer, value.target)
        writer.name("amount_min")
        this.intAdapter.toJson(writer, value.amountMin)
        writer.name("amount_max")
        this.intAdapter.toJson(writer, value.amountMax)
        // Closes the object opened by beginObject; the writer needs balanced begin and end calls
        // for the document to be complete.
        writer.endObject()
    }
}
