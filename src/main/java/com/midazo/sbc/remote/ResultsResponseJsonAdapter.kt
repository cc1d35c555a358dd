/*
 * Reads and writes ResultsResponse with Moshi: code maps to resultCode, while message and data
 * keep their names. code and message are required and non-null, data may be missing or null, and
 * unknown keys are skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResultsResponse>() {
  /**
   * The order of these keys fixes the indexes matched by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val resultMessageAdapter: JsonAdapter<ResultMessage> =
      moshi.adapter(ResultMessage::class.java, emptySet(), "message")

  /**
   * The nullable data adapter lets a JSON null through, so data ends null for both an explicit
   * null and a missing key.
   */
  private val nullableResultsDataAdapter: JsonAdapter<ResultsData?> =
      moshi.adapter(ResultsData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ResultsResponse {
    var resultCode: String? = null
    var message: ResultMessage? = null
    var data: ResultsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "code", reader)
        1 -> message = resultMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> data = nullableResultsDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing code or message throws naming the property and JSON key; a body with code and
    // message but no data still builds a response with null data.
    return ResultsResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  /**
   * Writes the three keys in the order code, message, data; a null response itself is refused.
   */
  public override fun toJson(writer: JsonWriter, value: ResultsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    resultMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableResultsDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResultsResponse").append(')') }
}
