/*
 * Converts a JSON object with code, message and data to and from ReportDepositResponse. It hands
 * the nested message to the LoginMessage adapter and the nested data to the ReportDepositData
 * adapter. All three adapters are resolved from Moshi once, in the constructor. Because fromJson
 * reads the top-level names before checking them, a failure inside data surfaces from the nested
 * adapter before any missing-name check here.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [ReportDepositResponse].
 */
class ReportDepositResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportDepositResponse>() {
    /**
     * selectName returns 0 for code, 1 for message and 2 for data, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    /**
     * The JSON name code maps to the property resultCode, which is why the error calls below pass
     * two different names.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "resultCode")

    private val loginMessageAdapter: JsonAdapter<LoginMessage> =
            moshi.adapter(LoginMessage::class.java, emptySet(), "message")

    /**
     * Parsing data passes the reader to this adapter, so its required-name checks for
     * rows_per_page and the other fields also apply inside a response.
     */
    private val reportDepositDataAdapter: JsonAdapter<ReportDepositData> =
            moshi.adapter(ReportDepositData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ReportDepositResponse {
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: ReportDepositData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("resultCode", "code", reader)
                1 -> message = loginMessageAdapter.fromJson(reader) ?:
                        throw unexpectedNull("message", "message", reader)
                // A null data value throws here. An empty object {} instead reaches the nested
                // adapter and fails there on its first checked name, rows_per_page.
                2 -> data = reportDepositDataAdapter.fromJson(reader) ?:
                        throw unexpectedNull("data", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three names are required, so a response holding only code and message throws
        // missingProperty for data.
        return ReportDepositResponse(
            resultCode = resultCode ?:
                    throw missingProperty("resultCode", "code", reader),
            message = message ?:
                    throw missingProperty("message", "message", reader),
            data = data ?:
                    throw missingProperty("data", "data", reader)
        )
    }

    /**
     * Null input throws. Otherwise code, message and data are always written in that order,
     * through the same adapters fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: ReportDepositResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        reportDepositDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The number is only an initial capacity hint; the string built is
     * GeneratedJsonAdapter(ReportDepositResponse).
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ReportDepositResponse").append(')') }
}
