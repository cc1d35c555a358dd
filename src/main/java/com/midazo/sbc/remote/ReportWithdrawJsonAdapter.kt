/*
 * Converts a single withdrawal entry between JSON and ReportWithdraw, whose five properties are
 * all strings. One String adapter from Moshi handles every field in both directions. fromJson
 * gathers keys in any order, skips unknown ones, and constructs the entry only once the object
 * closes.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReportWithdrawJsonAdapter(moshi: Moshi) : JsonAdapter<ReportWithdraw>() {
  /**
   * The index in this list equals the selectName result matched in fromJson; "old_balance" and
   * "new_balance" map to the camel-case properties oldBalance and newBalance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "date", "amount",
      "old_balance", "new_balance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  override fun fromJson(reader: JsonReader): ReportWithdraw {
    var _id: String? = null
    var date: String? = null
    var amount: String? = null
    var oldBalance: String? = null
    var newBalance: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"_id":"a","note":"x",...} the key "note" yields -1 and is skipped along with its
      // value, while a null for any known key fails immediately.
      when (reader.selectName(options)) {
        0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id",
            reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        2 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> oldBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldBalance",
            "old_balance", reader)
        4 -> newBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newBalance",
            "new_balance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five keys still unset here throws missingProperty; there are no defaults.
    return ReportWithdraw(
        _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        oldBalance = oldBalance ?: throw Util.missingProperty("oldBalance", "old_balance", reader),
        newBalance = newBalance ?: throw Util.missingProperty("newBalance", "new_balance", reader)
    )
  }

  /**
   * Keys are written in the same order as the options list, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: ReportWithdraw?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("old_balance")
    stringAdapter.toJson(writer, value_.oldBalance)
    writer.name("new_balance")
    stringAdapter.toJson(writer, value_.newBalance)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReportWithdraw").append(')') }
}
