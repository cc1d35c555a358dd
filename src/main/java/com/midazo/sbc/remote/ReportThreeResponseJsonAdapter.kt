/*
 * Converts ReportThreeResponse to and from a JSON envelope whose keys code, message and data map
 * to resultCode, message and a list of ReportThree rows. Each key is read through its own delegate
 * adapter taken from Moshi. The list adapter is built from a parameterized List<ReportThree> type,
 * so Moshi supplies the element adapter. All three keys are required and non-null on read, and
 * they are written back in the same order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportThreeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportThreeResponse>() {
  /**
   * The JSON key is code while the Kotlin property is resultCode, so the error calls below pass
   * both names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  private val loginMessageAdapter: JsonAdapter<LoginMessage> =
      moshi.adapter(LoginMessage::class.java, emptySet(), "message")

  /**
   * Built once per adapter instance from the element type, so each element of the data array is
   * parsed as a ReportThree.
   */
  private val listOfReportThreeAdapter: JsonAdapter<List<ReportThree>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReportThree::class.java),
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ReportThreeResponse)"

  override fun fromJson(reader: JsonReader): ReportThreeResponse {
    var resultCode: String? = null
    var message: LoginMessage? = null
    var data: List<ReportThree>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "code", reader)
        1 -> message = loginMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // An empty array is accepted and gives an empty list; only a null or absent data key
        // fails.
        2 -> data = listOfReportThreeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so if several keys are missing the error names the first one
    // checked, resultCode.
    return ReportThreeResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportThreeResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.resultCode)
    writer.name("message")
    loginMessageAdapter.toJson(writer, value.message)
    writer.name("data")
    listOfReportThreeAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
