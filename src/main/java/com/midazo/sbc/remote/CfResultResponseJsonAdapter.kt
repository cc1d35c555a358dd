/*
 * Converts JSON objects with the keys code, message and data to and from CfResultResponse through
 * Moshi, delegating each property to an adapter obtained once in the constructor. fromJson accepts
 * keys in any order, keeps the last value seen for a duplicate key, skips unknown keys, and builds
 * the response only after endObject. Code and message are required: a JSON null throws
 * unexpectedNull during the loop, and an absent key throws missingProperty at the end. Data stays
 * null when it is null or absent.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CfResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CfResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  /**
   * The third argument is the Kotlin property name that Moshi puts into error messages, and it
   * differs from the JSON key code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "resultCode")

  private val resultMessageAdapter: JsonAdapter<ResultMessage> =
      moshi.adapter<ResultMessage>(ResultMessage::class.java, emptySet(), "message")

  private val nullableCfResultDataAdapter: JsonAdapter<CfResultData?> =
      moshi.adapter<CfResultData?>(CfResultData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CfResultResponse {
    var resultCode: String? = null
    var message: ResultMessage? = null
    var data: CfResultData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resultCode", "code", reader)
        1 -> message = resultMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        2 -> data = nullableCfResultDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CfResultResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  /**
   * Throws on a null value instead of writing JSON null, so callers that need null output must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CfResultResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    resultMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableCfResultDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CfResultResponse)"
}
