/*
 * Converts ReportTwoData, one page of ReportTwo results plus paging counters, to and from JSON
 * with snake_case keys. fromJson collects each recognized key into a nullable local and skips
 * unknown keys. After the object closes, it requires all five to be present. toJson writes the
 * four counters through a single shared int adapter and then the results list through an adapter
 * Moshi builds for List<ReportTwo>.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportTwoDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportTwoData>() {
  /**
   * Positions 0 to 4 here select the when branches in fromJson, so reordering this list without
   * the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("rows_per_page", "total_rows", "page", "total_pages", "results")

  /**
   * Only rowsPerPage is passed as the name, but this one adapter also reads and writes totalRows,
   * page and totalPages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rowsPerPage")

  private val listOfReportTwoAdapter: JsonAdapter<List<ReportTwo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReportTwo::class.java),
      emptySet(), "results")

  override fun toString(): String = "GeneratedJsonAdapter(ReportTwoData)"

  override fun fromJson(reader: JsonReader): ReportTwoData {
    var rowsPerPage: Int? = null
    var totalRows: Int? = null
    var page: Int? = null
    var totalPages: Int? = null
    var results: List<ReportTwo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any counter throws immediately rather than defaulting to zero, and a
        // repeated key keeps the last value read.
        0 -> rowsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowsPerPage",
            "rows_per_page", reader)
        1 -> totalRows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRows",
            "total_rows", reader)
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "total_pages", reader)
        4 -> results = listOfReportTwoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No cross-check is made between the counters and the list, so page 5 with total_pages 3, or a
    // results length different from rows_per_page, is accepted as given.
    return ReportTwoData(
        rowsPerPage = rowsPerPage ?: throw Util.missingProperty("rowsPerPage", "rows_per_page",
            reader),
        totalRows = totalRows ?: throw Util.missingProperty("totalRows", "total_rows", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReportTwoData?) {
    // A null value throws here instead of writing JSON null, so nullable fields holding this type
    // need a null-safe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows_per_page")
    intAdapter.toJson(writer, value.rowsPerPage)
    writer.name("total_rows")
    intAdapter.toJson(writer, value.totalRows)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("results")
    listOfReportTwoAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
