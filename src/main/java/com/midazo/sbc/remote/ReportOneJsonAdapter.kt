/*
 * Converts between JSON objects and ReportOne values using Moshi, mapping snake_case keys such as
 * fight_no and amount_win onto the constructor's parameters. fromJson walks the object once and
 * matches each key by its position in options. It hands each value to one of three shared adapters
 * and holds the results in local nullable variables. Only after endObject does it check that every
 * required value arrived, then it builds the instance through a reflectively found constructor
 * that is cached in constructorRef across calls. toJson writes the same thirteen keys back in a
 * fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ReportOneJsonAdapter(moshi: Moshi) : JsonAdapter<ReportOne>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson use
     * those same positions, so inserting or reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "date",
        "payout",
        "group",
        "fight_no",
        "bet_name",
        "bet_color",
        "is_win",
        "result_name",
        "result_color",
        "amount_win",
        "amount",
        "cast"
    )

    /**
     * One String adapter serves all seven text keys; the "_id" argument only names this lookup and
     * does not limit which keys use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "_id"
    )

    /**
     * Shared by all five integer keys; it yields a boxed Int that is null for a JSON null, which
     * each caller turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "group"
    )

    /**
     * Looked up for the boxed Boolean type so that a JSON null for is_win comes back as null
     * instead of failing, unlike every other property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "is_win"
        )

    @Volatile
    private var constructorRef: Constructor<ReportOne>? = null

    /**
     * A repeated key lets the later value overwrite the earlier one. A key that is present but
     * null fails at once via unexpectedNull, while an absent key is only detected after endObject
     * via missingProperty; both errors name the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): ReportOne {
        var id: String? = null
        var date: String? = null
        var payout: String? = null
        var group: Int? = null
        var fightNo: Int? = null
        var betName: String? = null
        var betColor: String? = null
        var is_win: Boolean? = null
        var resultName: String? = null
        var resultColor: String? = null
        var amountWin: Int? = null
        var amount: Int? = null
        var cast: Int? = null

        // Bit i stands for constructor parameter i; -1 starts with every bit set, which tells the
        // constructor to use a default, and reading is_win is the only step that clears a bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("_id", "_id", reader)

                1 -> date = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("date", "date", reader)

                2 -> payout = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("payout", "payout", reader)

                3 -> {
                    group = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("group", "group", reader)
                }

                4 -> {
                    fightNo = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "fightNo",
                        "fight_no",
                        reader
                    )
                }

                5 -> betName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("betName", "bet_name", reader)

                6 -> betColor = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("betColor", "bet_color", reader)

                7 -> {
                    // There is no null check because is_win is the one property allowed to hold
                    // null; it is parameter 7, so masking with 0xffffff7F drops bit 7 (value 128),
                    // giving -1 and 0xffffff7F = -129, and the constructor then uses the read
                    // value, even an explicit null, instead of a default.
                    is_win = nullableBooleanAdapter.fromJson(reader)
                    // Clear the default-value bit for is_win
                    mask = mask and 0xffffff7FL.toInt()
                }

                8 -> resultName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("resultName", "result_name", reader)

                9 -> resultColor = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("resultColor", "result_color", reader)

                10 -> {
                    amountWin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "amountWin",
                        "amount_win",
                        reader
                    )
                }

                11 -> {
                    amount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amount", "amount", reader)
                }

                12 -> {
                    cast = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cast", "cast", reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it must be skipped before
                    // its value; this lets unknown keys pass without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reads the volatile field once into a local so that the null check and the call below see
        // the same reference.
        var localConstructor: Constructor<ReportOne>? = constructorRef
        if (localConstructor == null) {
            // Finds the constructor that takes the thirteen properties in declared order, plus a
            // trailing Int mask and a DefaultConstructorMarker; Kotlin uses that mask to
            // substitute declared defaults for set bits. Int properties use primitive slots and
            // is_win the boxed Boolean, and any type mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            localConstructor = ReportOne::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Missing required values are checked in argument order, so the first absent key in this
        // list is the one reported; the trailing null fills the marker slot, which exists only to
        // select this constructor.
        return localConstructor.newInstance(
            id ?: throw missingProperty("_id", "_id", reader),
            date ?: throw missingProperty("date", "date", reader),
            payout ?: throw missingProperty("payout", "payout", reader),
            group ?: throw missingProperty("group", "group", reader),
            fightNo ?: throw missingProperty("fightNo", "fight_no", reader),
            betName ?: throw missingProperty("betName", "bet_name", reader),
            betColor ?: throw missingProperty("betColor", "bet_color", reader),
            is_win,
            resultName ?: throw missingProperty("resultName", "result_name", reader),
            resultColor ?: throw missingProperty("resultColor", "result_color", reader),
            amountWin ?: throw missingProperty("amountWin", "amount_win", reader),
            amount ?: throw missingProperty("amount", "amount", reader),
            cast ?: throw missingProperty("cast", "cast", reader),
            mask,
            null
        )
    }

    /**
     * Writes the keys in the same order as options and passes is_win to the nullable adapter even
     * when it is null; a null ReportOne is rejected, so callers that need null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReportOne?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("payout")
        stringAdapter.toJson(writer, value_.payout)
        writer.name("group")
        intAdapter.toJson(writer, value_.group)
        writer.name("fight_no")
        intAdapter.toJson(writer, value_.fightNo)
        writer.name("bet_name")
        stringAdapter.toJson(writer, value_.betName)
        writer.name("bet_color")
        stringAdapter.toJson(writer, value_.betColor)
        writer.name("is_win")
        nullableBooleanAdapter.toJson(writer, value_.is_win)
        writer.name("result_name")
        stringAdapter.toJson(writer, value_.resultName)
        writer.name("result_color")
        stringAdapter.toJson(writer, value_.resultColor)
        writer.name("amount_win")
        intAdapter.toJson(writer, value_.amountWin)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("cast")
        intAdapter.toJson(writer, value_.cast)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 9 for "ReportOne" and 1 for the closing parenthesis.
        val sb: StringBuilder = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("ReportOne")
        sb.append(')')
        return sb.toString()
    }
}
