/*
 * Reads and writes CfTodayReport as a JSON object through Moshi. fromJson fills local variables in
 * one pass over the object's keys and runs the constructor only after endObject. Five nested
 * adapters are obtained once in the constructor, one for each Kotlin type used by the properties.
 * fromJson and toJson reuse them. Only _id must be present and non-null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CfTodayReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CfTodayReport>() {
    /**
     * Indexes 0 to 10 are the numbers the when in fromJson matches on. This list must stay in step
     * with those branches and with the key names written in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "_id",
            "fight_no",
            "type_betting",
            "amount",
            "payout",
            "cast",
            "result",
            "win_lose",
            "amount_win",
            "date",
            "updatedAt"
      )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "fightNo")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "typeBetting")

    /**
     * amount is read as a Long, while fight_no uses Int, so whole numbers beyond Int range still
     * fit. A fractional value such as 12.5 makes the reader fail.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "amount")

    /**
     * payout keeps fractions as a Double. amount_win is a String property instead, so a numeric
     * amount_win in the input goes through the string adapter and comes back as its string form.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "payout")

    override fun fromJson(reader: JsonReader): CfTodayReport {
        var id: String? = null
        var fightNo: Int? = null
        var typeBetting: String? = null
        var amount: Long? = null
        var payout: Double? = null
        var cast: String? = null
        var result: String? = null
        var winLose: String? = null
        var amountWin: String? = null
        var date: String? = null
        var updateAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"_id":"r9","fight_no":3,"payout":1.9,"updatedAt":null} selects 0, 1, 4 and
            // 10. That gives fightNo 3 and payout 1.9, and updateAt stays null, since explicit
            // null is allowed here. Every other field stays null because its key never appeared,
            // and unknown keys get -1 and are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for _id throws immediately, with an error that names both the
                // property id and the JSON key _id.
                0 ->
                    id =
                            stringAdapter.fromJson(reader) ?:
                                    throw unexpectedNull("id", "_id", reader)
                1 -> fightNo = nullableIntAdapter.fromJson(reader)
                2 -> typeBetting = nullableStringAdapter.fromJson(reader)
                3 -> amount = nullableLongAdapter.fromJson(reader)
                4 -> payout = nullableDoubleAdapter.fromJson(reader)
                5 -> cast = nullableStringAdapter.fromJson(reader)
                6 -> result = nullableStringAdapter.fromJson(reader)
                7 -> winLose = nullableStringAdapter.fromJson(reader)
                8 -> amountWin = nullableStringAdapter.fromJson(reader)
                9 -> date = nullableStringAdapter.fromJson(reader)
                10 -> updateAt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing _id is detected only here, so every key has already been consumed before the
        // failure.
        return CfTodayReport(
            id = id ?: throw missingProperty("id", "_id", reader),
            fightNo = fightNo,
            typeBetting = typeBetting,
            amount = amount,
            payout = payout,
            cast = cast,
            result = result,
            winLose = winLose,
            amountWin = amountWin,
            date = date,
            updateAt = updateAt
        )
    }

    /**
     * Emits eleven keys in the same order as the options table, using the same nested adapters as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: CfTodayReport?) {
        // A null report is rejected with NullPointerException instead of being written as JSON
        // null. The message points to nullSafe() as the way to accept null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("fight_no")
        nullableIntAdapter.toJson(writer, value.fightNo)
        writer.name("type_betting")
        nullableStringAdapter.toJson(writer, value.typeBetting)
        writer.name("amount")
        nullableLongAdapter.toJson(writer, value.amount)
        writer.name("payout")
        nullableDoubleAdapter.toJson(writer, value.payout)
        writer.name("cast")
        nullableStringAdapter.toJson(writer, value.cast)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value.result)
        writer.name("win_lose")
        nullableStringAdapter.toJson(writer, value.winLose)
        writer.name("amount_win")
        nullableStringAdapter.toJson(writer, value.amountWin)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updateAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CfTodayReport)"
}
