/*
 * Converts between JSON objects and Statement values with Moshi, mapping wire keys such as "_id",
 * "note_khmer" and "amount_win" to Kotlin properties. fromJson reads the object once, matches each
 * key by index against the options table, keeps values in locals and then builds the Statement,
 * failing if id, date or note never appeared. toJson writes all six keys in a fixed order. The
 * three delegate adapters are fetched once in the constructor and reused for every call.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StatementJsonAdapter(moshi: Moshi) : JsonAdapter<Statement>() {

    /**
     * The order of these names sets the indices that selectName returns, so the branches in
     * fromJson must follow it; inserting a name shifts every index after it.
     */
    private val options = JsonReader.Options.of("_id", "date", "note", "note_khmer", "amount", "amount_win")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "khmerNote")
    /**
     * Double::class.javaObjectType requests the boxed Double, so a JSON null can be read as a
     * Kotlin null.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "amount")

    override fun toString() = "GeneratedJsonAdapter(Statement)"

    override fun fromJson(reader: JsonReader): Statement {
        reader.beginObject()
        var id: String? = null
        var date: String? = null
        var note: String? = null
        var khmerNote: String? = null
        var amount: Double? = null
        var amountWin: Double? = null

        while (reader.hasNext()) {
            // Keys may come in any order; an unknown key gives -1, and its name and value are
            // skipped, so extra server fields are ignored.
            when (reader.selectName(options)) {
                // A present "_id" whose value is null fails here, unlike an absent key, which is
                // caught after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note", reader)
                3 -> khmerNote = nullableStringAdapter.fromJson(reader)
                4 -> amount = nullableDoubleAdapter.fromJson(reader)
                5 -> amountWin = nullableDoubleAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A required local still null here means its key never appeared; for example, an object
        // without "date" raises missingProperty naming date and "date".
        return Statement(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            note = note ?: throw Util.missingProperty("note", "note", reader),
            khmerNote = khmerNote,
            amount = amount,
            amountWin = amountWin
        )
    }

    override fun toJson(writer: JsonWriter, value: Statement?) {
        // Null is rejected here; callers that may hold null must wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id"); stringAdapter.toJson(writer, value.id)
        writer.name("date"); stringAdapter.toJson(writer, value.date)
        writer.name("note"); stringAdapter.toJson(writer, value.note)
        writer.name("note_khmer"); nullableStringAdapter.toJson(writer, value.khmerNote)
        writer.name("amount"); nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("amount_win"); nullableDoubleAdapter.toJson(writer, value.amountWin)
        writer.endObject()
    }
}
