/*
 * Converts the top-level withdrawal report response between JSON and ReportWithdrawResponse. It
 * delegates the message and data objects to the adapters Moshi supplies for LoginMessage and
 * ReportWithdrawData. Each nested object is read in full by its delegate before this adapter sees
 * the result. This adapter only checks that code, message and data are all present and non-null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportWithdrawResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportWithdrawResponse>() {
  /**
   * Index order must match the branches in fromJson: 0 is code, 1 is message, 2 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val loginMessageAdapter: JsonAdapter<LoginMessage> =
      moshi.adapter(LoginMessage::class.java, emptySet(), "message")

  /**
   * Requesting this during construction means that building this adapter also resolves the adapter
   * for the nested data object.
   */
  private val reportWithdrawDataAdapter: JsonAdapter<ReportWithdrawData> =
      moshi.adapter(ReportWithdrawData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ReportWithdrawResponse {
    var resultCode: String? = null
    var message: LoginMessage? = null
    var `data`: ReportWithdrawData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "code", reader)
        1 -> message = loginMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A missing key inside the nested payload, such as total_pages, throws from this call
        // before the response is built.
        2 -> `data` = reportWithdrawDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportWithdrawResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = `data` ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  /**
   * Null is rejected rather than written; wrap this adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: ReportWithdrawResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.resultCode)
    writer.name("message")
    loginMessageAdapter.toJson(writer, value_.message)
    writer.name("data")
    reportWithdrawDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReportWithdrawResponse").append(')') }
}
