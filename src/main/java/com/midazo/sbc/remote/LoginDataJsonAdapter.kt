/*
 * Reads and writes LoginData as a JSON object with user and token keys, handing the user value to
 * whatever adapter the Moshi instance supplies for User. Both fields are nullable, so neither JSON
 * null nor a missing key is an error; unknown keys are skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): LoginData {
        reader.beginObject()
        var user: User? = null
        var token: String? = null
        // A missing key leaves its variable null, so {} yields LoginData(null, null); a repeated
        // key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginData(user, token)
    }

    /**
     * A null LoginData is rejected, but null fields inside it are passed on to the field adapters.
     */
    override fun toJson(writer: JsonWriter, value: LoginData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginData)"
    }
}
