/*
 * Reads and writes ChangePwdResponse as a JSON object whose "code" key maps to the resultCode
 * property and whose "message" key maps to message. fromJson walks the object once and hands each
 * known key to its delegate adapter. It builds the response only after endObject, so an absent or
 * null key makes it fail. toJson always writes both keys, in that fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePwdResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePwdResponse>() {
  /**
   * selectName returns these indexes: 0 for "code", 1 for "message", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val loginMessageAdapter: JsonAdapter<LoginMessage> =
      moshi.adapter(LoginMessage::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): ChangePwdResponse {
    var resultCode: String? = null
    var message: LoginMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a known key throws here at once instead of being stored.
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "code",
            reader)
        1 -> message = loginMessageAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null and is reported only now, after the whole object has
    // been consumed; a repeated key keeps its last value.
    return ChangePwdResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code",
            reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChangePwdResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    loginMessageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChangePwdResponse").append(')')
    }
}
