/*
 * Converts a JSON object with four integer paging fields, a total_amount string and a reports list
 * to and from ReportDepositData, mapping snake_case JSON names to camelCase properties. The three
 * adapters are resolved from Moshi once, in the constructor, and both directions share them.
 * fromJson reads each known name into a local nullable and builds the object only after the whole
 * JSON object has been read. toJson writes all six names in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [ReportDepositData].
 */
class ReportDepositDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportDepositData>() {
    /**
     * selectName returns a name's position in this list, so the order must match the 0 to 5
     * branches in fromJson. Reordering one without the other stores values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rows_per_page",
            "total_rows", "page", "total_amount", "total_pages", "reports")

    /**
     * One int adapter serves all four integer properties; the name argument is the property name
     * Moshi reports if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "rowsPerPage")

    /**
     * total_amount is carried as a String, so this adapter does no numeric parsing or rounding of
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "totalAmount")

    /**
     * Built from a parameterized List<ReportDeposit> type, so Moshi hands each element to the
     * adapter it resolves for ReportDeposit.
     */
    private val listOfReportDepositAdapter: JsonAdapter<List<ReportDeposit>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReportDeposit::class.java), emptySet(), "reports")

    /**
     * Each local starts as null, so a null after the loop means the name never appeared. A
     * repeated name overwrites the earlier value, so {"page":2,"page":3} yields page 3.
     */
    override fun fromJson(reader: JsonReader): ReportDepositData {
        var rowsPerPage: Int? = null
        var totalRows: Int? = null
        var page: Int? = null
        var totalAmount: String? = null
        var totalPages: Int? = null
        var reports: List<ReportDeposit>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known name throws at once with both the Kotlin and JSON names,
                // because this adapter accepts null for no property.
                0 -> rowsPerPage = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("rowsPerPage", "rows_per_page", reader)
                1 -> totalRows = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("totalRows", "total_rows", reader)
                2 -> page = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("page", "page", reader)
                3 -> totalAmount = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("totalAmount", "total_amount", reader)
                4 -> totalPages = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("totalPages", "total_pages", reader)
                5 -> reports = listOfReportDepositAdapter.fromJson(reader) ?:
                        throw unexpectedNull("reports", "reports", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so extra fields of any
                    // shape leave the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required names are checked, so a missing name is
        // reported only after the whole object has been consumed.
        reader.endObject()
        // Each of the six names is required. An object without reports throws missingProperty here
        // even if the other five are present.
        return ReportDepositData(
            rowsPerPage = rowsPerPage ?:
                    throw missingProperty("rowsPerPage", "rows_per_page", reader),
            totalRows = totalRows ?:
                    throw missingProperty("totalRows", "total_rows", reader),
            page = page ?:
                    throw missingProperty("page", "page", reader),
            totalAmount = totalAmount ?:
                    throw missingProperty("totalAmount", "total_amount", reader),
            totalPages = totalPages ?:
                    throw missingProperty("totalPages", "total_pages", reader),
            reports = reports ?:
                    throw missingProperty("reports", "reports", reader)
        )
    }

    /**
     * A null value fails fast instead of producing a JSON null; callers needing null output must
     * wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, value: ReportDepositData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names follow the same order as options, and every property is always written, so the
        // output always has all six keys.
        writer.beginObject()
        writer.name("rows_per_page")
        intAdapter.toJson(writer, value.rowsPerPage)
        writer.name("total_rows")
        intAdapter.toJson(writer, value.totalRows)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("total_amount")
        stringAdapter.toJson(writer, value.totalAmount)
        writer.name("total_pages")
        intAdapter.toJson(writer, value.totalPages)
        writer.name("reports")
        listOfReportDepositAdapter.toJson(writer, value.reports)
        writer.endObject()
    }

    /**
     * The number given to buildString is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(ReportDepositData).
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ReportDepositData").append(')') }
}
