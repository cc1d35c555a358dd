/*
 * Reads and writes ReportBody as a JSON object with two integer keys and two string keys through
 * Moshi. init prepares the key options plus one Int adapter and one String adapter, and both
 * directions share them. fromJson matches keys by index, skips unknown ones and checks that all
 * four arrived, and toJson writes them back in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReportBody>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val stringAdapter: JsonAdapter<String>
    override fun fromJson(reader: JsonReader): ReportBody? {
        reader.beginObject()
        var rowsPerPage: Int? = null
        var page: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is read as an int, so 2.5 or a number beyond Int range fails instead
                // of being rounded or truncated, and a JSON null also fails.
                0 -> rowsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowsPerPage", "rows_per_page", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                // Dates are kept as whatever string the JSON holds, and no format is checked here.
                2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "start_date", reader)
                3 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "end_date", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after the whole object has been read. For example,
        // a body with only "page" and the two dates throws for rowsPerPage.
        return ReportBody(
                rowsPerPage = rowsPerPage ?: throw Util.missingProperty("rowsPerPage", "rows_per_page", reader),
                page = page ?: throw Util.missingProperty("page", "page", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rows_per_page")
        intAdapter.toJson(writer, value.rowsPerPage)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ReportBody" + ")"
    }

    init {
        // The indices 0 to 3 in fromJson follow this key order.
        options = JsonReader.Options.of("rows_per_page", "page", "start_date", "end_date")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "rowsPerPage")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "startDate")
    }
}
