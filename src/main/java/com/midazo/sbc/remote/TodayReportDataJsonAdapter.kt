/*
 * Reads and writes TodayReportData as a JSON object with the single key todayReport, handing the
 * list itself to Moshi's adapter for List<CfTodayReport>. A missing key and an explicit null both
 * leave the list null, and any other keys are skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TodayReportDataJsonAdapter(moshi: Moshi) : JsonAdapter<TodayReportData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("todayReport")

    /**
     * Built from a parameterized List type, so each element is decoded by whatever adapter Moshi
     * supplies for CfTodayReport.
     */
    private val nullableListOfCfTodayReportAdapter = moshi.adapter<List<CfTodayReport>?>(
        Types.newParameterizedType(List::class.java, CfTodayReport::class.java),
        emptySet(),
        "todayReportList",
    )

    override fun fromJson(reader: JsonReader): TodayReportData {
        var todayReportList: List<CfTodayReport>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: a JSON null gives a null list, and a repeated key keeps the
                // last value read.
                0 -> todayReportList = nullableListOfCfTodayReportAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        return TodayReportData(todayReportList = todayReportList)
    }

    override fun toJson(writer: JsonWriter, value: TodayReportData?) {
        // The wrapper itself must be non-null even though its list may be null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("todayReport")
        nullableListOfCfTodayReportAdapter.toJson(writer, value.todayReportList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TodayReportData)"
}
