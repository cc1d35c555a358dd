/*
 * Converts MainMessage to and from JSON, mapping the key descriptions to the description property.
 * Reading walks the object once, keeps each known field in a local, skips any other key, and
 * builds the object only after the closing brace, once both fields have been seen. Writing always
 * emits both keys, in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainMessageJsonAdapter(moshi: Moshi) : JsonAdapter<MainMessage>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is code and 1 is
   * descriptions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "descriptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): MainMessage {
    var code: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a key that never appears fails later,
        // when the object is built.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "descriptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainMessage(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        description = description ?: throw Util.missingProperty("description", "descriptions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MainMessage?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(MainMessage)"
}
