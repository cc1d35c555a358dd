/*
 * Converts JSON objects with the keys code, message and data to ChannelResponse values and back,
 * using Moshi. The constructor fetches one delegate adapter per field, and every call reuses them.
 * fromJson keeps each field in a local, hands values to the matching delegate and checks the
 * required fields only after the whole object is read. code and message must be present and
 * non-null, while data may be absent or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelResponse>() {
    /**
     * The index order here is what selectName returns, so it must line up with the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resultCode")
    private val loginMessageAdapter: JsonAdapter<LoginMessage> =
            moshi.adapter(LoginMessage::class.java, emptySet(), "message")
    private val nullableChannelDataAdapter: JsonAdapter<ChannelData?> =
            moshi.adapter(ChannelData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(ChannelResponse)"

    override fun fromJson(reader: JsonReader): ChannelResponse {
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: ChannelData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for code fails here at once, while an absent code fails
                // only after the object ends.
                0 -> resultCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resultCode", "code", reader)
                1 -> message = loginMessageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = nullableChannelDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so an empty object {} reports code as missing before
        // message.
        return ChannelResponse(
                resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code",
                    reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data)
    }

    override fun toJson(writer: JsonWriter, value: ChannelResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        // A null data is passed on as JSON null, which JsonWriter drops together with its name
        // unless it serializes nulls.
        nullableChannelDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
