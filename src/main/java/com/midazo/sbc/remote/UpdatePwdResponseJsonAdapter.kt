/*
 * Reads and writes UpdatePwdResponse as a JSON object holding a string "code", stored as
 * resultCode, and a nested "message" object handled by the LoginMessage adapter. Both keys must be
 * present and non-null when reading, and keys not in the option list are skipped. Writing always
 * emits "code" and then "message".
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePwdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePwdResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "resultCode")

    private val loginMessageAdapter: JsonAdapter<LoginMessage> =
            moshi.adapter(LoginMessage::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): UpdatePwdResponse? {
        var resultCode: String? = null
        var message: LoginMessage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    if (resultCode == null) {
                        // A JSON null is rejected right away, whereas an absent key falls through
                        // to missingProperty below.
                        throw Util.unexpectedNull("resultCode", "code", reader)
                    }
                }
                1 -> {
                    message =loginMessageAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                -1 -> {
                    // skipName followed by skipValue discards the unmatched key together with its
                    // whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When a key appears more than once, the last occurrence wins: {"code":"1","code":"2",...}
        // yields resultCode "2".
        return UpdatePwdResponse(
                resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePwdResponse?) {
        if (value == null) {
            // Nullable input must go through nullSafe(), which writes JSON null instead of
            // reaching this throw.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePwdResponse)"

}
