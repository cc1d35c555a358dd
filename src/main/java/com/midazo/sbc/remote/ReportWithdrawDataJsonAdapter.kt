/*
 * Converts the paginated withdrawal report object between JSON and ReportWithdrawData through
 * Moshi's streaming reader and writer. Delegate adapters are obtained from Moshi once, at
 * construction, and both directions share them. Reading accepts keys in any order but builds the
 * value only after the closing brace, so all six keys must be present and non-null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ReportWithdrawDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReportWithdrawData>() {
  /**
   * Position in this list is the number selectName returns, so indexes 0 to 5 must match the
   * branches in fromJson; reordering one without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rows_per_page",
      "total_rows", "page", "total_amount", "total_pages", "reports")

  /**
   * One Int adapter serves all four counters, not only rowsPerPage.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "rowsPerPage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalAmount")

  private val listOfReportWithdrawAdapter: JsonAdapter<List<ReportWithdraw>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReportWithdraw::class.java),
      emptySet(), "reports")

  override fun fromJson(reader: JsonReader): ReportWithdrawData {
    var rowsPerPage: Int? = null
    var totalRows: Int? = null
    var page: Int? = null
    var totalAmount: String? = null
    var totalPages: Int? = null
    var reports: List<ReportWithdraw>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice just overwrites the local, so the last value wins; an explicit JSON null,
      // such as "page": null, throws at once via unexpectedNull rather than being stored.
      when (reader.selectName(options)) {
        0 -> rowsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowsPerPage",
            "rows_per_page", reader)
        1 -> totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows",
            "total_rows", reader)
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        3 -> totalAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "total_amount", reader)
        4 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "total_pages", reader)
        5 -> reports = listOfReportWithdrawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reports",
            "reports", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object is read: input lacking "reports" reads
    // every other field and then throws missingProperty.
    return ReportWithdrawData(
        rowsPerPage = rowsPerPage ?: throw Util.missingProperty("rowsPerPage", "rows_per_page",
            reader),
        totalRows = totalRows ?: throw Util.missingProperty("totalRows", "total_rows",
            reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "total_amount",
            reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
            reader),
        reports = reports ?: throw Util.missingProperty("reports", "reports", reader)
    )
  }

  /**
   * Null is rejected instead of being written as JSON null; a caller that needs JSON null must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ReportWithdrawData?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows_per_page")
    intAdapter.toJson(writer, value_.rowsPerPage)
    writer.name("total_rows")
    intAdapter.toJson(writer, value_.totalRows)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("total_amount")
    stringAdapter.toJson(writer, value_.totalAmount)
    writer.name("total_pages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("reports")
    listOfReportWithdrawAdapter.toJson(writer, value_.reports)
    writer.endObject()
  }

  /**
   * The number is only an initial capacity for the builder, which grows as needed.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReportWithdrawData").append(')') }
}
