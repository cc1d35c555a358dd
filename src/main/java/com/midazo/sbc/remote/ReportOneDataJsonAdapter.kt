/*
 * Converts ReportOneData to and from JSON with Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per field type from the given Moshi instance. fromJson
 * matches each key against a fixed options table by index and keeps values in nullable locals. It
 * builds the object only after the whole JSON object has been read, so a missing key fails at the
 * end while an explicit null fails at once.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportOneDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportOneData>() {

  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order, from 0 for rows_per_page through 7 for reports.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rows_per_page", "total_rows",
      "page", "total_pages", "is_win", "turn_over", "amount_win_lose", "reports")

  /**
   * The last argument only names a property for error messages; this one Int adapter serves all
   * four counters.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "rowsPerPage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isWin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "turnOver")

  /**
   * Decodes the nested array and hands each element to Moshi's adapter for ReportOne.
   */
  private val listOfReportOneAdapter: JsonAdapter<List<ReportOne>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ReportOne::class.java), emptySet(), "reports")

  override fun fromJson(reader: JsonReader): ReportOneData {
    var rowsPerPage: Int? = null
    var totalRows: Int? = null
    var page: Int? = null
    var totalPages: Int? = null
    var isWin: Boolean? = null
    var turnOver: String? = null
    var amountWinLose: String? = null
    var reports: List<ReportOne>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // -1 means the key is not in options; for example, an extra_field key is skipped along with
      // its value, so the reader lines up with the next name.
      when (reader.selectName(options)) {
        0 -> rowsPerPage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rowsPerPage", "rows_per_page", reader)
        1 -> totalRows = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalRows", "total_rows", reader)
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        3 -> totalPages = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalPages", "total_pages", reader)
        4 -> isWin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWin",
            "is_win", reader)
        5 -> turnOver = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("turnOver", "turn_over", reader)
        6 -> amountWinLose = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amountWinLose", "amount_win_lose", reader)
        7 -> reports = listOfReportOneAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reports", "reports", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, so missingProperty reports
    // both the Kotlin property and the JSON key.
    return ReportOneData(
        rowsPerPage = rowsPerPage ?: throw Util.missingProperty("rowsPerPage",
            "rows_per_page", reader),
        totalRows = totalRows ?: throw Util.missingProperty("totalRows", "total_rows", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages",
            reader),
        isWin = isWin ?: throw Util.missingProperty("isWin", "is_win", reader),
        turnOver = turnOver ?: throw Util.missingProperty("turnOver", "turn_over", reader),
        amountWinLose = amountWinLose ?: throw Util.missingProperty("amountWinLose",
            "amount_win_lose", reader),
        reports = reports ?: throw Util.missingProperty("reports", "reports", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportOneData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in the same order as the options table, whatever order the input had.
    writer.beginObject()
    writer.name("rows_per_page")
    intAdapter.toJson(writer, value.rowsPerPage)
    writer.name("total_rows")
    intAdapter.toJson(writer, value.totalRows)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("is_win")
    booleanAdapter.toJson(writer, value.isWin)
    writer.name("turn_over")
    stringAdapter.toJson(writer, value.turnOver)
    writer.name("amount_win_lose")
    stringAdapter.toJson(writer, value.amountWinLose)
    writer.name("reports")
    listOfReportOneAdapter.toJson(writer, value.reports)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReportOneData)"
}
