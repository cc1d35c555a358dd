/*
 * Converts WinLost records to and from JSON objects with Moshi, mapping snake_case keys such as
 * "_id", "filter_date" and "total_ramdom" onto the class's properties. Reading walks the object
 * once, matching each key against a fixed name table and keeping the latest value in a local
 * variable, then checks that every required field arrived before building the WinLost. Writing
 * emits the same thirteen keys in the same order, so output from toJson can be read back by
 * fromJson. Eleven fields are required strings, while win_lose and amount_win may be null or
 * absent.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class WinLostJsonAdapter(moshi: Moshi) : JsonAdapter<WinLost>() {
    /**
     * The position of each name here is the index that selectName returns, so the branch numbers
     * in fromJson depend on this order; inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "date",
        "filter_date",
        "no",
        "user_name",
        "bank_account",
        "total_ramdom",
        "type_of_betting",
        "color",
        "amount",
        "cast",
        "win_lose",
        "amount_win"
    )

    /**
     * The adapter is typed String? and can return null on JSON null, so required fields are
     * enforced by the explicit null checks in fromJson rather than by this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Built the same way as stringAdapter, but its results are kept even when null, which is what
     * lets win_lose and amount_win be optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "win_lose"
    )

    /**
     * Every local below starts as null, meaning "not seen yet". A required key holding JSON null
     * fails at once with unexpectedNull, and a required key that never appears fails after the
     * loop with missingProperty. For example, {"_id":"a","date":null} stops at the date branch,
     * while {"_id":"a"} gets through the loop and then stops at the date check.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WinLost {
        reader.beginObject()
        var id: String? = null
        var date: String? = null
        var filterDate: String? = null
        var no: String? = null
        var userName: String? = null
        var bankAccount: String? = null
        var totalRandom: String? = null
        var typeOfBetting: String? = null
        var color: String? = null
        var amount: String? = null
        var cast: String? = null
        var winLose: String? = null
        var amountWin: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in the table. If a
            // key repeats, its branch runs again and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would read the value as a key and the reader would fall out of step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // The error carries both the Kotlin property name and the JSON key, so a
                    // message points at the field in either form.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                2 -> {
                    filterDate = stringAdapter.fromJson(reader)
                    if (filterDate == null) {
                        throw Util.unexpectedNull("filterDate", "filter_date", reader)
                    }
                }
                3 -> {
                    no = stringAdapter.fromJson(reader)
                    if (no == null) {
                        throw Util.unexpectedNull("no", "no", reader)
                    }
                }
                4 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw Util.unexpectedNull("userName", "user_name", reader)
                    }
                }
                5 -> {
                    bankAccount = stringAdapter.fromJson(reader)
                    if (bankAccount == null) {
                        throw Util.unexpectedNull("bankAccount", "bank_account", reader)
                    }
                }
                6 -> {
                    totalRandom = stringAdapter.fromJson(reader)
                    if (totalRandom == null) {
                        throw Util.unexpectedNull(
                            "totalRandom",
                            "total_ramdom",
                            reader
                        )
                    }
                }
                7 -> {
                    typeOfBetting = stringAdapter.fromJson(reader)
                    if (typeOfBetting == null) {
                        throw Util.unexpectedNull(
                            "typeOfBetting",
                            "type_of_betting",
                            reader
                        )
                    }
                }
                8 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                9 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                10 -> {
                    cast = stringAdapter.fromJson(reader)
                    if (cast == null) {
                        throw Util.unexpectedNull("cast", "cast", reader)
                    }
                }
                11 -> {
                    // There is no null check here: an explicit null or an absent key both leave
                    // winLose null, and the constructor receives that null.
                    winLose = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    amountWin = nullableStringAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        // The presence checks run only after the whole object is consumed. Because explicit nulls
        // were already rejected inside the loop, any required local still null here means its key
        // never appeared.
        reader.endObject()

        if (id == null) throw Util.missingProperty("id", "_id", reader)
        if (date == null) throw Util.missingProperty("date", "date", reader)
        if (filterDate == null) throw Util.missingProperty(
            "filterDate",
            "filter_date",
            reader
        )
        if (no == null) throw Util.missingProperty("no", "no", reader)
        if (userName == null) throw Util.missingProperty("userName", "user_name", reader)
        if (bankAccount == null) throw Util.missingProperty(
            "bankAccount",
            "bank_account",
            reader
        )
        if (totalRandom == null) throw Util.missingProperty(
            "totalRandom",
            "total_ramdom",
            reader
        )
        if (typeOfBetting == null) throw Util.missingProperty(
            "typeOfBetting",
            "type_of_betting",
            reader
        )
        if (color == null) throw Util.missingProperty("color", "color", reader)
        if (amount == null) throw Util.missingProperty("amount", "amount", reader)
        if (cast == null) throw Util.missingProperty("cast", "cast", reader)

        // Past the checks above, the eleven required locals are smart-cast to non-null; only
        // win_lose and amount_win can still be null.
        return WinLost(
            id = id,
            date = date,
            filterDate = filterDate,
            no = no,
            userName = userName,
            bankAccount = bankAccount,
            totalRandom = totalRandom,
            typeOfBetting = typeOfBetting,
            color = color,
            amount = amount,
            cast = cast,
            win_lose = winLose,
            amount_win = amountWin
        )
    }

    /**
     * A null WinLost is rejected with a NullPointerException rather than written as JSON null.
     * Otherwise every key is written in the same order as the options table, including the two
     * optional fields.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: WinLost?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("filter_date")
        stringAdapter.toJson(writer, value.filterDate)
        writer.name("no")
        stringAdapter.toJson(writer, value.no)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("bank_account")
        stringAdapter.toJson(writer, value.bankAccount)
        writer.name("total_ramdom")
        stringAdapter.toJson(writer, value.totalRandom)
        writer.name("type_of_betting")
        stringAdapter.toJson(writer, value.typeOfBetting)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("cast")
        stringAdapter.toJson(writer, value.cast)
        writer.name("win_lose")
        // The optional fields go through the nullable adapter and may be null; the eleven required
        // ones come from non-null checked properties of WinLost.
        nullableStringAdapter.toJson(writer, value.win_lose)
        writer.name("amount_win")
        nullableStringAdapter.toJson(writer, value.amount_win)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(WinLost)"
    }
}
