/*
 * Reads and writes PlayResponse, which holds a code string, a PlayMessage object and an optional
 * PlayData body. Parsing hands the message and data values to their own adapters, so a full
 * response is decoded by this adapter calling the PlayMessage and PlayData adapters in turn. The
 * code and message keys are required, while data may be null or missing.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")
    /**
     * The JSON key code is read into the property resultCode, so the JSON name and the Kotlin name
     * differ.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "resultCode")
    private val playMessageAdapter: JsonAdapter<PlayMessage> = moshi.adapter(PlayMessage::class.java, setOf(), "message")
    private val nullablePlayDataAdapter: JsonAdapter<PlayData?> = moshi.adapter(PlayData::class.java, setOf(), "data")

    override fun fromJson(reader: JsonReader): PlayResponse {
        reader.beginObject()
        var resultCode: String? = null
        var message: PlayMessage? = null
        var data: PlayData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("resultCode", "code", reader)
                1 -> message = playMessageAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                // data is the only field here with no null check or presence check, so a response
                // with no body still parses with data set to null.
                2 -> data = nullablePlayDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayResponse(resultCode = resultCode ?: throw missingProperty("resultCode", "code", reader), message = message
            ?: throw missingProperty("message", "message", reader), data = data)
    }

    override fun toJson(writer: JsonWriter, value_: PlayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("message")
        playMessageAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullablePlayDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(PlayResponse)"
}
