/*
 * Reads and writes LoginMessage as a JSON object whose code and descriptions keys hold the message
 * code and description text. Both are required strings: fromJson fails on a null value as soon as
 * it is read and on a missing key after the object ends, while other keys are skipped. The
 * property description is stored under the plural key descriptions in both directions.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginMessage>() {

    /**
     * Index 0 is code and 1 is descriptions, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "descriptions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): LoginMessage {
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "descriptions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"code": "x"} the description is still null here, so missingProperty is thrown
        // naming both description and descriptions.
        return LoginMessage(
            code ?: throw Util.missingProperty("code", "code", reader),
            description ?: throw Util.missingProperty("description", "descriptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("descriptions")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginMessage)"
    }
}
