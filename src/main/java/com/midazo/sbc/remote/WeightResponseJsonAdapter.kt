/*
 * Maps a response envelope with the keys code, message and data to a WeightResponse and back. The
 * JSON key "code" fills the property resultCode, so error reports name both. message is decoded as
 * a LoginMessage and data as an optional WeightData, each by the adapter Moshi returns for that
 * type. code and message are required; data may be null or missing. Writing emits all three keys
 * in that order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeightResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightResponse>() {

    /**
     * Indices follow this order: 0 is code into resultCode, 1 is message and 2 is data, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resultCode")
    private val loginMessageAdapter: JsonAdapter<LoginMessage> = moshi.adapter(LoginMessage::class.java, emptySet(), "message")
    private val nullableWeightDataAdapter: JsonAdapter<WeightData?> = moshi.adapter(WeightData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): WeightResponse {
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: WeightData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "code", reader)
                1 -> message = loginMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // A null data and a missing data both leave data null, so the two cases look the
                // same after parsing.
                2 -> data = nullableWeightDataAdapter.fromJson(reader)
                // Unknown key: skip both the name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":"200","message":{…}} yields data = null, while an object with no
        // "message" key fails at this step.
        return WeightResponse(
            resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: WeightResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableWeightDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeightResponse)"
}
