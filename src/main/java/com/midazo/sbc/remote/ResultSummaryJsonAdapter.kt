/*
 * Maps ResultSummary to and from a JSON object with the integer keys "MERON", "WALA", "TIE" and
 * "CANCEL". One shared Int adapter handles every value. fromJson fills four nullable locals in
 * whatever order the keys arrive and checks them only after the closing brace. Any absent key
 * fails with a missing-property error, and any explicit null fails at once. toJson writes the keys
 * in the listed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ResultSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MERON", "WALA", "TIE", "CANCEL")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "meron")

  public override fun fromJson(reader: JsonReader): ResultSummary {
    // The locals are nullable so that a key not yet seen can be told apart from a real count of 0.
    var meron: Int? = null
    var wala: Int? = null
    var tie: Int? = null
    var cancel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"WALA":2,"MERON":1,"TIE":0,"CANCEL":0,"extra":5} sets wala and then meron, skips
      // "extra", and yields ResultSummary(1, 2, 0, 0).
      when (reader.selectName(options)) {
        0 -> meron = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meron", "MERON",
            reader)
        1 -> wala = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wala", "WALA",
            reader)
        2 -> tie = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tie", "TIE", reader)
        3 -> cancel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancel", "CANCEL",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultSummary(
        meron = meron ?: throw Util.missingProperty("meron", "MERON", reader),
        wala = wala ?: throw Util.missingProperty("wala", "WALA", reader),
        tie = tie ?: throw Util.missingProperty("tie", "TIE", reader),
        cancel = cancel ?: throw Util.missingProperty("cancel", "CANCEL", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResultSummary?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MERON")
    intAdapter.toJson(writer, value.meron)
    writer.name("WALA")
    intAdapter.toJson(writer, value.wala)
    writer.name("TIE")
    intAdapter.toJson(writer, value.tie)
    writer.name("CANCEL")
    intAdapter.toJson(writer, value.cancel)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResultSummary").append(')') }
}
