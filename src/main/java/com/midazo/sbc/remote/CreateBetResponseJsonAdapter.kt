/*
 * Turns JSON objects with code, message and data into CreateBetResponse values and writes them
 * back, through Moshi. Delegate adapters for String, MainMessage and CreateBetData are resolved
 * once when this adapter is built and reused on every call. fromJson buffers each field in a
 * local, checks the required ones only after endObject, and then builds the response. toJson emits
 * code, message and data in that order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resultCode")
    private val mainMessageAdapter: JsonAdapter<MainMessage> =
            moshi.adapter(MainMessage::class.java, emptySet(), "message")
    private val nullableCreateBetDataAdapter: JsonAdapter<CreateBetData?> =
            moshi.adapter(CreateBetData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(CreateBetResponse)"

    override fun fromJson(reader: JsonReader): CreateBetResponse {
        var resultCode: String? = null
        var message: MainMessage? = null
        var data: CreateBetData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code must be a non-null string: {"code":null} throws a JsonDataException naming
                // resultCode and its JSON key code.
                0 -> resultCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resultCode", "code", reader)
                1 -> message = mainMessageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                // data has no null check, so both an explicit null and an absent key leave it
                // null.
                2 -> data = nullableCreateBetDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so the whole object has been consumed
        // even when one of those checks then throws.
        reader.endObject()
        return CreateBetResponse(
                resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code",
                    reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                data = data)
    }

    override fun toJson(writer: JsonWriter, value: CreateBetResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        mainMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableCreateBetDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
