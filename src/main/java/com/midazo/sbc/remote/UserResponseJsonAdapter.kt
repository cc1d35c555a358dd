/*
 * Converts the UserResponse envelope, with keys code, message and data, to and from JSON; code and
 * message are required, while data may be null or absent, and its User payload and the
 * LoginMessage are delegated to adapters looked up from Moshi.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  /**
   * LoginMessage decoding is delegated entirely to whatever adapter Moshi supplies for that type.
   */
  private val loginMessageAdapter: JsonAdapter<LoginMessage> =
      moshi.adapter(LoginMessage::class.java, emptySet(), "message")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "data")

  override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"

  override fun fromJson(reader: JsonReader): UserResponse {
    var resultCode: String? = null
    var message: LoginMessage? = null
    var data: User? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "code", reader)
        1 -> message = loginMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A JSON null or a missing data key both leave data null, so callers must handle a
        // response without a User.
        2 -> data = nullableUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // code and message must both have been seen; either missing throws missingProperty with its
    // JSON key.
    return UserResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: UserResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    loginMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    // The data key is always named before its value, even when data is null.
    nullableUserAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
