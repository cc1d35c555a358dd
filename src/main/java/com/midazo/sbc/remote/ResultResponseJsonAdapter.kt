/*
 * Reads and writes ResultResponse as a JSON object. Its "code" string becomes resultCode,
 * "message" is passed to the adapter Moshi supplies for ResultMessage, and "data" to the one for
 * ResultData. Values are gathered in locals during one pass and the instance is built afterwards,
 * so the key order in the input does not matter. code and message are required and non-null, while
 * data may be absent or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResultResponse>() {
  /**
   * Positions 0, 1 and 2 line up with the branches in fromJson, so reordering the names here needs
   * the same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val resultMessageAdapter: JsonAdapter<ResultMessage> =
      moshi.adapter(ResultMessage::class.java, emptySet(), "message")

  private val nullableResultDataAdapter: JsonAdapter<ResultData?> =
      moshi.adapter(ResultData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ResultResponse {
    var resultCode: String? = null
    var message: ResultMessage? = null
    var data: ResultData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "code", reader)
        1 -> message = resultMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // There is no null check here, so a JSON null and a missing "data" key both leave data as
        // null.
        2 -> data = nullableResultDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the missing-property checks below run only once the
    // object has been fully read.
    reader.endObject()
    return ResultResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResultResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    resultMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableResultDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')') }
}
