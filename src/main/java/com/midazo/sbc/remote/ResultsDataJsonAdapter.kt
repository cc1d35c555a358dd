/*
 * Reads and writes ResultsData as a JSON object holding a "results" array and a "summary" object.
 * The summary goes through the adapter Moshi supplies for ResultSummary. Values are collected in
 * one pass and checked after endObject. "results" must be present and non-null, while "summary"
 * may be missing or null.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ResultsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResultsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "summary")

  /**
   * Types.newParameterizedType is needed because List::class.java alone loses the Results element
   * type to erasure, and Moshi needs that type to resolve the adapter for each element.
   */
  private val listOfResultsAdapter: JsonAdapter<List<Results>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Results::class.java),
      emptySet(), "results")

  private val nullableResultSummaryAdapter: JsonAdapter<ResultSummary?> =
      moshi.adapter(ResultSummary::class.java, emptySet(), "resultSummary")

  public override fun fromJson(reader: JsonReader): ResultsData {
    var results: List<Results>? = null
    var resultSummary: ResultSummary? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfResultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        // A missing summary and a null summary both end as resultSummary = null. An empty
        // "results" array gives an empty list, not an error.
        1 -> resultSummary = nullableResultSummaryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultsData(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        resultSummary = resultSummary
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResultsData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfResultsAdapter.toJson(writer, value.results)
    writer.name("summary")
    nullableResultSummaryAdapter.toJson(writer, value.resultSummary)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ResultsData").append(')') }
}
