/*
 * Converts NewPassword to and from a JSON object with the key new_password. Reading requires that
 * key to hold a non-null string: a null throws at once, and a missing key throws after the object
 * closes. Other keys are skipped, and writing always produces exactly that one key.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewPasswordJsonAdapter(moshi: Moshi) : JsonAdapter<NewPassword>() {
  private val options: JsonReader.Options = JsonReader.Options.of("new_password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  override fun fromJson(reader: JsonReader): NewPassword {
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"new_password": null} fails here, and the error names both the property
        // newPassword and the JSON key.
        0 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
            "new_password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewPassword(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password",
            reader)
    )
  }

  /**
   * A null value throws, while an adapter wrapped with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: NewPassword?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new_password")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NewPassword)"
}
