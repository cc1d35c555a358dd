/*
 * Reads and writes the response envelope of "code", "message" and "data" as a StatementResponse.
 * message and data are handled by adapters for MainMessage and StatementData, which are looked up
 * from Moshi, so nested content is parsed by whatever adapters Moshi has for those types. code and
 * message are required; data may be absent or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StatementResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatementResponse>() {
    /**
     * Indices 0, 1 and 2 here must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "resultCode")
    private val mainMessageAdapter = moshi.adapter<MainMessage>(MainMessage::class.java, emptySet(), "message")
    /**
     * Because this adapter is nullable, a missing or null "data" gives data = null, so a response
     * carrying only code and message still parses.
     */
    private val nullableStatementDataAdapter = moshi.adapter<StatementData?>(StatementData::class.java, emptySet(), "data")

    override fun toString() = "GeneratedJsonAdapter(StatementResponse)"

    override fun fromJson(reader: JsonReader): StatementResponse {
        reader.beginObject()
        var resultCode: String? = null
        var message: MainMessage? = null
        var data: StatementData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "code" fills resultCode; a null value throws unexpectedNull naming
                // both.
                0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "code", reader)
                1 -> message = mainMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = nullableStatementDataAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name is skipped
                    // first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // missingProperty fires only when a required key never appeared.
        return StatementResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StatementResponse?,
    ) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        mainMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableStatementDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
