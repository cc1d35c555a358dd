/*
 * Converts CfStatement to and from a JSON object with Moshi, mapping keys such as note_khmer and
 * trun_over onto the Kotlin properties. fromJson makes one pass over the object's keys and holds
 * each value in a local variable, then builds the CfStatement after endObject. The nested adapters
 * are fetched once from Moshi at construction and are shared by fromJson and toJson. Only _id is
 * required.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CfStatementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CfStatement>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order, and adding or moving a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "_id",
            "date",
            "note",
            "note_khmer",
            "amount",
            "amount_win",
            "trun_over"
      )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "date")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CfStatement {
        var id: String? = null
        var date: String? = null
        var note: String? = null
        var noteKhmer: String? = null
        var amount: Int? = null
        var amountWin: Int? = null
        var trunOver: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"_id":"a1","amount":500,"extra":true} gives index 0, then 4, then -1 for
            // "extra", whose name and value are skipped; the result has id a1, amount 500 and null
            // elsewhere. If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for _id fails here with a JsonDataException. A key that never
                // appears is caught separately, after the loop.
                0->
                    id =
                            stringAdapter.fromJson(reader) ?:
                                    throw unexpectedNull("id", "_id", reader)
                1 -> date = nullableStringAdapter.fromJson(reader)
                2 -> note = nullableStringAdapter.fromJson(reader)
                3 -> noteKhmer = nullableStringAdapter.fromJson(reader)
                4 -> amount = nullableIntAdapter.fromJson(reader)
                5 -> amountWin = nullableIntAdapter.fromJson(reader)
                6 -> trunOver = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CfStatement(
            id = id ?: throw missingProperty("id", "_id", reader),
            date = date,
            note = note,
            noteKhmer = noteKhmer,
            amount = amount,
            amountWin = amountWin,
            trunOver = trunOver
        )
    }

    /**
     * Writes all seven keys in a fixed order. The writer's serializeNulls setting decides whether
     * null fields appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: CfStatement?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("note_khmer")
        nullableStringAdapter.toJson(writer, value.noteKhmer)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("amount_win")
        nullableIntAdapter.toJson(writer, value.amountWin)
        writer.name("trun_over")
        nullableIntAdapter.toJson(writer, value.trunOver)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CfStatement)"
}
