/*
 * Serializes the password-change body as a JSON object with old_password and new_password, and
 * parses it back. Both properties are non-null Strings, so one string adapter from Moshi serves
 * both keys in each direction. fromJson rejects input where either key is missing or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChangePwdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePwd>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "old_password",
            "new_password"
      )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "oldPassword")

    override fun fromJson(reader: JsonReader): ChangePwd {
        var oldPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each key has two failure paths. An explicit null throws here, and a key that
                // never appears throws missingProperty at construction. Other keys are skipped.
                0 ->
                    oldPassword =
                            stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("oldPassword", "old_password", reader)

                1 ->
                    newPassword =
                            stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("newPassword", "new_password", reader)

            }
        }
        reader.endObject()
        // oldPassword is checked first, so when both keys are absent the error names oldPassword.
        return ChangePwd(
            oldPassword = oldPassword ?: throw missingProperty("oldPassword", "old_password", reader),
            newPassword = newPassword ?: throw missingProperty("newPassword", "new_password", reader)
        )
    }

    /**
     * Writes old_password and then new_password; both are always present because neither property
     * can be null.
     */
    override fun toJson(writer: JsonWriter, value: ChangePwd?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_password")
        stringAdapter.toJson(writer, value.oldPassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangePwd)"
}
