/*
 * Reads and writes a BettingResponse as an object with keys code, message and data. code and
 * message must be present and non-null, while data may be absent or null. Whether data was given
 * is passed in a bit mask to the constructor Kotlin uses for default arguments, which is looked up
 * once by reflection and cached.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BettingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BettingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val loginMessageAdapter: JsonAdapter<LoginMessage> =
      moshi.adapter(LoginMessage::class.java, emptySet(), "message")

  private val nullableBettingDataAdapter: JsonAdapter<BettingData?> =
      moshi.adapter(BettingData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<BettingResponse>? = null

  override fun fromJson(reader: JsonReader): BettingResponse {
    var resultCode: String? = null
    var message: LoginMessage? = null
    var data: BettingData? = null
    // -1 marks every defaultable parameter as not given; only bit 2, for data as the third
    // parameter, is ever cleared. With data present the mask becomes -5; without it, it stays -1
    // and the class default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "code", reader)
        1 -> message = loginMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> {
          // An explicit JSON null is accepted and still counts as given, so data becomes null
          // rather than the default.
          data = nullableBettingDataAdapter.fromJson(reader)
          // Clearing bit 2 tells the default constructor that "data" was given.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Concurrent first calls may each look the constructor up and store it; later calls reuse the
    // stored one.
    val localConstructor: Constructor<BettingResponse> = this.constructorRef
        ?: BettingResponse::class.java.getDeclaredConstructor(String::class.java,
            LoginMessage::class.java, BettingData::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the marker parameter.
    return localConstructor.newInstance(
        resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        data,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BettingResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    loginMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableBettingDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BettingResponse)"
}
