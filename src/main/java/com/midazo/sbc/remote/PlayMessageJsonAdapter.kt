/*
 * Reads and writes PlayMessage as a JSON object whose code and descriptions keys are both required
 * strings. Parsing loops over the keys in any order and rejects an explicit null as soon as it is
 * read. After the object closes, it rejects any key that never appeared. Writing emits both keys
 * every time.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlayMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PlayMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "descriptions")
    /**
     * One String adapter serves both keys because both values are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "code")

    override fun fromJson(reader: JsonReader): PlayMessage {
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                // The JSON key is descriptions while the property is description, and both names
                // go into the error so either one can be traced.
                1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "descriptions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayMessage(code = code ?: throw missingProperty("code", "code", reader), description = description
            ?: throw missingProperty("description", "descriptions", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlayMessage?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("descriptions")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(PlayMessage)"
}
