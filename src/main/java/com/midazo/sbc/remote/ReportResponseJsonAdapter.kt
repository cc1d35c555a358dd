/*
 * Converts between JSON objects and ReportResponse values, reading code and message as required
 * fields and data as optional. fromJson loops over the keys, then builds the instance with named
 * arguments. toJson writes code, message and data in that order, handing nested objects to Moshi's
 * ReportMessage and ReportData adapters.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "resultCode"
    )

    private val reportMessageAdapter: JsonAdapter<ReportMessage> =
        moshi.adapter(ReportMessage::class.java, emptySet(),
            "message")

    /**
     * Looked up as nullable so that a JSON null for data yields null instead of an error, matching
     * the nullable data property.
     */
    private val nullableReportDataAdapter: JsonAdapter<ReportData?> =
        moshi.adapter(ReportData::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): ReportResponse {
        var resultCode: String? = null
        var message: ReportMessage? = null
        var data: ReportData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("resultCode",
                        "code", reader)

                1 -> message = reportMessageAdapter.fromJson(reader)
                    ?: throw unexpectedNull("message",
                        "message", reader)

                // There is no null check, so an explicit null leaves data null; an absent key does
                // the same, because data is passed through below without missingProperty.
                2 -> data = nullableReportDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names must be consumed with skipName before skipValue discards their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // resultCode and message throw missingProperty when absent, with resultCode checked first,
        // and data is passed on as read.
        return ReportResponse(
            resultCode = resultCode ?: throw missingProperty("resultCode", "code",
                reader),
            message = message ?: throw missingProperty("message", "message", reader),
            data = data
        )
    }

    /**
     * Rejects a null response, while a null data property is still handed to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("message")
        reportMessageAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableReportDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("ReportResponse")
        sb.append(')')
        return sb.toString()
    }
}
