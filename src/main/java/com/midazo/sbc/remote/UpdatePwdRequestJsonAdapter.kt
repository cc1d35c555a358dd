/*
 * Reads and writes UpdatePwdRequest as a JSON object with keys "user_name" and "password", both
 * strings that must be present and non-null. Reading loops over the keys, matches them by index
 * against the option list, and builds the request directly once the object ends. Writing emits
 * both keys in that same order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePwdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePwdRequest>() {

    /**
     * Index 0 maps to username and 1 to password; selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("user_name", "password")

    /**
     * One adapter serves both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): UpdatePwdRequest? {

        var username: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        // Fails on an explicit null; a repeated key simply overwrites the earlier
                        // value.
                        throw Util.unexpectedNull("username", "user_name", reader)
                    }
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so a missing key is reported only once the whole object
        // has been read, with username checked first.
        return UpdatePwdRequest(
                username ?: throw Util.missingProperty("username", "user_name", reader),
                password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePwdRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_name")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePwdRequest)"

}
