/*
 * Converts between a JSON bet object and CfCurrentBets in both directions, using adapters for
 * String, Int, Long, Double and Boolean that are looked up once from the given Moshi. fromJson
 * scans the object once and matches each key against options by index. It fills a nullable local
 * for each of the twelve properties and skips keys it does not know. After the scan it checks the
 * five required fields, then builds the object with named arguments. toJson writes all twelve keys
 * back under the same JSON names.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CfCurrentBetsJsonAdapter(moshi: Moshi) : JsonAdapter<CfCurrentBets>() {

    /**
     * This list has twelve names, and each name's position is the branch index in fromJson's when.
     * Inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "user_id", "fight_no",
        "group", "type_betting", "amount", "payout", "cast", "win_lose", "amount_win", "date",
        "updatedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * This asks for the same String class as stringAdapter, and only its declared nullable type
     * differs. Callers of this adapter add no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Boxed classes are requested for the nullable Int, Long and Boolean fields. The required
     * amount and payout use the primitive classes instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "fightNo")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "amount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "payout")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "cast")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "winLose")

    override fun fromJson(reader: JsonReader): CfCurrentBets {
        // Every local starts as null, so after the loop an absent key can be told apart from one
        // that was read.
        var id: String? = null
        var userId: String? = null
        var fightNo: Int? = null
        var group: Int? = null
        var typeBetting: String? = null
        var amount: Long? = null
        var payout: Double? = null
        var cast: Long? = null
        var winLose: Boolean? = null
        var amountWin: Long? = null
        var date: String? = null
        var updateAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key (index -1) has both its name and its value skipped, which keeps the
            // reader positioned on the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields throw at once on an explicit JSON null. Optional ones, such as
                // userId or cast, simply store the null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> fightNo = nullableIntAdapter.fromJson(reader)
                // group reuses the Int? adapter of fightNo, and amountWin reuses the Long? adapter
                // of cast.
                3 -> group = nullableIntAdapter.fromJson(reader)
                4 -> typeBetting = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("typeBetting", "type_betting", reader)
                5 -> amount = longAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("amount", "amount", reader)
                6 -> payout = doubleAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("payout", "payout", reader)
                7 -> cast = nullableLongAdapter.fromJson(reader)
                8 -> winLose = nullableBooleanAdapter.fromJson(reader)
                9 -> amountWin = nullableLongAdapter.fromJson(reader)
                10 -> date = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("date", "date", reader)
                11 -> updateAt = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // The else-if chain reports only the first missing field, in the order id, typeBetting,
        // amount, payout, date. For example, an object lacking both "type_betting" and "date"
        // fails naming only type_betting. Optional keys that never appeared stay null.
        if (id == null) {
            throw Util.missingProperty("id", "_id", reader)
        } else if (typeBetting == null) {
            throw Util.missingProperty("typeBetting", "type_betting", reader)
        } else if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        } else if (payout == null) {
            throw Util.missingProperty("payout", "payout", reader)
        } else if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }

        // Each null case above throws, so past this point the compiler treats the required locals
        // as non-null. They can therefore be passed without !!.
        return CfCurrentBets(
            id = id, userId = userId, fightNo = fightNo, group = group,
            typeBetting = typeBetting, amount = amount, payout = payout, cast = cast,
            winLose = winLose, amountWin = amountWin, date = date, updateAt = updateAt
        )
    }

    override fun toJson(writer: JsonWriter, value: CfCurrentBets?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Every key is written on each call, in the order of options. Null optional values are
            // handed to the nullable adapters here and are not left out.
            writer.name("_id")
            stringAdapter.toJson(writer, value.id)
            writer.name("user_id")
            nullableStringAdapter.toJson(writer, value.userId)
            writer.name("fight_no")
            nullableIntAdapter.toJson(writer, value.fightNo)
            writer.name("group")
            nullableIntAdapter.toJson(writer, value.group)
            writer.name("type_betting")
            stringAdapter.toJson(writer, value.typeBetting)
            writer.name("amount")
            longAdapter.toJson(writer, value.amount)
            writer.name("payout")
            doubleAdapter.toJson(writer, value.payout)
            writer.name("cast")
            nullableLongAdapter.toJson(writer, value.cast)
            writer.name("win_lose")
            nullableBooleanAdapter.toJson(writer, value.winLose)
            writer.name("amount_win")
            nullableLongAdapter.toJson(writer, value.amountWin)
            writer.name("date")
            stringAdapter.toJson(writer, value.date)
            writer.name("updatedAt")
            nullableStringAdapter.toJson(writer, value.updateAt)
            writer.endObject()
        }
    }

    /**
     * This returns a fixed label that names the adapted type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CfCurrentBets)"
    }
}
