/*
 * Converts between JSON objects with the keys code, message and data and ReportOneResponse values.
 * The nested message and data objects go to the LoginMessage and ReportOneData adapters that Moshi
 * supplies. fromJson collects the three values into locals, then calls the constructor with named
 * arguments, and it requires every key to be present and non-null. toJson writes the three keys
 * back in that order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReportOneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportOneResponse>() {
    /**
     * Positions here match the when branches in fromJson: code is 0, message is 1 and data is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    /**
     * The JSON key code is read into the resultCode property; the "resultCode" string only names
     * this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "resultCode"
    )

    private val loginMessageAdapter: JsonAdapter<LoginMessage> =
        moshi.adapter(LoginMessage::class.java, emptySet(),
            "message")

    private val reportOneDataAdapter: JsonAdapter<ReportOneData> =
        moshi.adapter(ReportOneData::class.java, emptySet(),
            "data")

    /**
     * An explicit null for any key fails at once with unexpectedNull, and an absent key fails
     * after endObject with missingProperty, checked in the order resultCode, message, data.
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReportOneResponse {
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: ReportOneData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("resultCode",
                        "code", reader)

                1 -> message = loginMessageAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message",
                        "message", reader)

                2 -> data = reportOneDataAdapter.fromJson(reader)
                    ?: throw unexpectedNull("data",
                        "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportOneResponse(
            resultCode = resultCode ?: throw missingProperty("resultCode", "code",
                reader),
            message = message ?: throw missingProperty("message", "message", reader),
            data = data ?: throw missingProperty("data", "data", reader)
        )
    }

    /**
     * A null response is rejected; callers must wrap the adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: ReportOneResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value_.message)
        writer.name("data")
        reportOneDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ReportOneResponse")
        sb.append(')')
        return sb.toString()
    }
}
