/*
 * Converts between CfMainResponse and JSON objects with the keys code, message and data, using
 * Moshi. Moshi supplies one delegate adapter per property type when this adapter is built.
 * fromJson walks the object's keys in any order, collects each value into a local, and builds the
 * response only after the object ends. toJson writes the three keys back in a fixed order. Code
 * and message must be present and non-null, while data may be null or absent.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CfMainResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CfMainResponse>() {
  /**
   * Positions in this list are the indexes matched by the when in fromJson, so reordering these
   * names changes which branch each key reaches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "resultCode")

  private val mainMessageAdapter: JsonAdapter<MainMessage> =
      moshi.adapter<MainMessage>(MainMessage::class.java, emptySet(), "message")

  private val nullableCfMainDataAdapter: JsonAdapter<CfMainData?> =
      moshi.adapter<CfMainData?>(CfMainData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CfMainResponse {
    var resultCode: String? = null
    var message: MainMessage? = null
    var data: CfMainData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites the earlier value, and an explicit JSON null here fails
        // at once instead of at the end.
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resultCode", "code", reader)
        1 -> message = mainMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        2 -> data = nullableCfMainDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CfMainResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: CfMainResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    mainMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    nullableCfMainDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CfMainResponse)"
}
