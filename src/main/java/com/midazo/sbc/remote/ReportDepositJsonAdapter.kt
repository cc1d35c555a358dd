/*
 * Converts one JSON object with _id, date, amount, old_balance and new_balance to and from
 * ReportDeposit, treating every value as a string. A single string adapter, resolved once in the
 * constructor, serves all five properties in both directions. fromJson fills local nullables while
 * it scans the object and builds the result only after endObject. toJson writes the five names in
 * a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [ReportDeposit].
 */
class ReportDepositJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportDeposit>() {
    /**
     * Positions 0 to 4 are what selectName returns, and they must stay in step with the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "date", "amount",
            "old_balance", "new_balance")

    /**
     * Dates, amounts and balances all stay strings, so this adapter parses no dates or numbers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "_id")

    /**
     * Locals stay null until their name is read. If a name repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): ReportDeposit {
        var id: String? = null
        var date: String? = null
        var amount: String? = null
        var oldBalance: String? = null
        var newBalance: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON name _id maps to a Kotlin property also called _id, so both names in
                // the error are the same.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("_id", "_id", reader)
                1 -> date = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("date", "date", reader)
                2 -> amount = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("amount", "amount", reader)
                3 -> oldBalance = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("oldBalance", "old_balance", reader)
                4 -> newBalance = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("newBalance", "new_balance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names are dropped together with their full value, whatever its
                    // nesting, so parsing continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five names are required. If new_balance is absent, missingProperty names both
        // newBalance and new_balance once the object is closed.
        return ReportDeposit(
            _id = id ?: throw missingProperty("_id", "_id", reader),
            date = date ?: throw missingProperty("date", "date", reader),
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            oldBalance = oldBalance ?: throw missingProperty("oldBalance", "old_balance", reader),
            newBalance = newBalance ?: throw missingProperty("newBalance", "new_balance", reader)
        )
    }

    /**
     * A null value throws NullPointerException instead of writing a JSON null. A non-null value
     * always produces all five keys.
     */
    override fun toJson(writer: JsonWriter, value: ReportDeposit?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("old_balance")
        stringAdapter.toJson(writer, value.oldBalance)
        writer.name("new_balance")
        stringAdapter.toJson(writer, value.newBalance)
        writer.endObject()
    }

    /**
     * The builder size is a starting capacity only; the result is
     * GeneratedJsonAdapter(ReportDeposit).
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ReportDeposit").append(')') }
}
