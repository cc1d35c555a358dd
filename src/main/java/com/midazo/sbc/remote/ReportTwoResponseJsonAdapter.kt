/*
 * Reads and writes the response envelope whose JSON keys are code, message and data, mapping them
 * to resultCode (String), message (LoginMessage) and data (ReportTwoData). Each value goes through
 * an adapter obtained once from the given Moshi. All three fields are required and non-null: a
 * JSON null throws while the key is read, and a missing key throws after the object has closed.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportTwoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportTwoResponse>() {
    /**
     * Branch numbers in fromJson follow this order; note that the JSON key code is stored in the
     * property resultCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resultCode")
    private val loginMessageAdapter: JsonAdapter<LoginMessage> = moshi.adapter(LoginMessage::class.java, emptySet(), "message")
    private val reportTwoDataAdapter: JsonAdapter<ReportTwoData> = moshi.adapter(ReportTwoData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ReportTwoResponse {
        reader.beginObject()
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: ReportTwoData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    if (resultCode == null) {
                        throw Util.unexpectedNull("resultCode", "code", reader)
                    }
                }
                1 -> {
                    message = loginMessageAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    // The nested data object is read entirely by its own adapter, which consumes
                    // the whole value before this loop moves on.
                    data = reportTwoDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a required key that is missing anywhere in the
        // object is reported. A repeated key keeps its last value.
        if (resultCode == null) {
            throw Util.missingProperty("resultCode", "code", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        if (data == null) {
            throw Util.missingProperty("data", "data", reader)
        }
        return ReportTwoResponse(resultCode, message, data)
    }

    override fun toJson(writer: JsonWriter, value: ReportTwoResponse?) {
        // A null response is refused here; nullSafe() is the way to allow writing JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order code, message, data. Unknown keys skipped while
        // reading are not kept, so reading and then writing drops them.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        reportTwoDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReportTwoResponse)"
    }
}
