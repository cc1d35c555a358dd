/*
 * Converts between a JSON object and a TodayData value through Moshi, mapping ten snake_case or
 * underscore JSON keys onto the data class's properties. fromJson reads each key into a nullable
 * local. It throws as soon as a key holds an explicit JSON null, and after the object closes it
 * throws for any key that never appeared, so a TodayData is only built when all ten are present.
 * toJson writes all ten keys back under the same JSON names and rejects a null value.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodayDataJsonAdapter(moshi: Moshi) : JsonAdapter<TodayData>() {

    /**
     * Each name's position here is the number its branch matches in fromJson's when, so reordering
     * or inserting a name means renumbering those branches; for example "fight_no" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "bet_color", "betting", "fight_no", "group_no",
        "is_win", "result_color", "result_name", "time", "_id",
    )

    /**
     * One shared string adapter decodes all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")
    /**
     * The primitive int type is used, and this one adapter serves both fight_no and group_no.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fightNo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isWin")

    override fun fromJson(reader: JsonReader): TodayData {
        var amount: String? = null
        var betColor: String? = null
        var betting: String? = null
        var fightNo: Int? = null
        var groupNo: Int? = null
        var isWin: Boolean? = null
        var resultColor: String? = null
        var resultName: String? = null
        var time: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here right away, which is a separate error from the
                // missing-key check made after the loop.
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> betColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bet_color", "bet_color", reader)
                2 -> betting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betting", "betting", reader)
                // unexpectedNull takes the Kotlin property name first and the JSON key second, so
                // "fightNo" and "fight_no" differ here while the string fields above repeat one
                // name.
                3 -> fightNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fightNo", "fight_no", reader)
                4 -> groupNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupNo", "group_no", reader)
                5 -> isWin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWin", "is_win", reader)
                6 -> resultColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultColor", "result_color", reader)
                7 -> resultName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultName", "result_name", reader)
                8 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
                -1 -> {
                    // An unknown key gives -1 with its name still unread, so both the name and its
                    // whole value must be consumed before the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key absent from the object throws here with its property and JSON names. If a key
        // appears twice, the later value has overwritten the earlier one.
        return TodayData(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            bet_color = betColor ?: throw Util.missingProperty("bet_color", "bet_color", reader),
            betting = betting ?: throw Util.missingProperty("betting", "betting", reader),
            fightNo = fightNo ?: throw Util.missingProperty("fightNo", "fight_no", reader),
            groupNo = groupNo ?: throw Util.missingProperty("groupNo", "group_no", reader),
            isWin = isWin ?: throw Util.missingProperty("isWin", "is_win", reader),
            resultColor = resultColor ?: throw Util.missingProperty("resultColor", "result_color", reader),
            resultName = resultName ?: throw Util.missingProperty("resultName", "result_name", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            _id = id ?: throw Util.missingProperty("_id", "_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TodayData?) {
        // Callers that may hold a null TodayData must wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options table, and every key is always written
        // because no property can be null.
        writer.name("amount"); stringAdapter.toJson(writer, value.amount)
        writer.name("bet_color"); stringAdapter.toJson(writer, value.bet_color)
        writer.name("betting"); stringAdapter.toJson(writer, value.betting)
        writer.name("fight_no"); intAdapter.toJson(writer, value.fightNo)
        writer.name("group_no"); intAdapter.toJson(writer, value.groupNo)
        writer.name("is_win"); booleanAdapter.toJson(writer, value.isWin)
        writer.name("result_color"); stringAdapter.toJson(writer, value.resultColor)
        writer.name("result_name"); stringAdapter.toJson(writer, value.resultName)
        writer.name("time"); stringAdapter.toJson(writer, value.time)
        writer.name("_id"); stringAdapter.toJson(writer, value._id)
        writer.endObject()
    }

    /**
     * Names this adapter in logs and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TodayData)"
}
