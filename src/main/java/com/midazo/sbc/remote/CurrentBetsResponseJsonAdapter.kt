/*
 * Converts CurrentBetsResponse to and from JSON, mapping JSON keys code, message and data to its
 * three properties. fromJson requires code and message: it rejects a JSON null for either as soon
 * as it is read, and rejects an absent one after the object closes. data may be missing or null
 * without error. Reading and writing both delegate nested values to adapters looked up once from
 * the constructor's Moshi instance.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentBetsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentBetsResponse>() {
  /**
   * The indices 0 to 2 returned by selectName follow this order and must stay aligned with the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val mainMessageAdapter: JsonAdapter<MainMessage> = moshi.adapter(MainMessage::class.java,
      emptySet(), "message")

  /**
   * Parsing the nested object goes through whatever adapter Moshi supplies for CurrentBetsData.
   */
  private val nullableCurrentBetsDataAdapter: JsonAdapter<CurrentBetsData?> =
      moshi.adapter(CurrentBetsData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CurrentBetsResponse)"

  override fun fromJson(reader: JsonReader): CurrentBetsResponse {
    reader.beginObject()
    var resultCode: String? = null
    var message: MainMessage? = null
    var data: CurrentBetsData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          resultCode = stringAdapter.fromJson(reader)
          // Reports the property name resultCode together with the JSON key code.
          if (resultCode == null) {
            throw Util.unexpectedNull("resultCode", "code", reader)
          }
        }
        1 -> {
          message = mainMessageAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        2 -> {
          // Left unchecked because data is optional: {"data": null} and a missing key both give
          // null.
          data = nullableCurrentBetsDataAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Code is checked before message, so an object missing both reports code.
    if (resultCode == null) {
      throw Util.missingProperty("resultCode", "code", reader)
    } else if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    } else {
      return CurrentBetsResponse(
          resultCode = resultCode,
          message = message,
          data = data,
      )
    }
  }

  /**
   * Writes code, message and data in that order, rejecting a null top-level value as the other
   * adapters here do.
   */
  override fun toJson(writer: JsonWriter, value: CurrentBetsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    mainMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    // Data is always named and its possibly null value is written by the nullable adapter.
    nullableCurrentBetsDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
