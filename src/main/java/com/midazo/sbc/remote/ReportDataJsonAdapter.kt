/*
 * Maps ReportData to and from a JSON object that holds three optional lists of Win, WinLost and
 * Statement records. init builds one list adapter per element type, and fromJson and toJson route
 * each key to its matching adapter. Unlike the Print and ReportBody adapters, no key is required
 * here and nulls are kept.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReportDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReportData>() {
    private val options: JsonReader.Options
    private val nullableListOfWinAdapter: JsonAdapter<List<Win>?>
    private val nullableListOfWinLostAdapter: JsonAdapter<List<WinLost>?>
    private val nullableListOfStatementAdapter: JsonAdapter<List<Statement>?>
    override fun fromJson(reader: JsonReader): ReportData? {
        reader.beginObject()
        var winList: List<Win>? = null
        var winLostLst: List<WinLost>? = null
        var statementList: List<Statement>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A missing key and a JSON null both leave the list null, so callers cannot
                    // tell the two apart. For example, {"objGroupStatement": []} gives an empty
                    // statementList and null for the other two lists.
                    winList = nullableListOfWinAdapter.fromJson(reader)
                }
                1 -> {
                    winLostLst = nullableListOfWinLostAdapter.fromJson(reader)
                }
                2 -> {
                    statementList = nullableListOfStatementAdapter.fromJson(reader)
                }
                -1 -> {
                    // A result of -1 means the name was not consumed, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportData(
        winList = winList,
        winLostLst = winLostLst,
        statementList = statementList
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objLotoBettingWin")
        // A null list is passed to the list adapter as null, and with Moshi's default writer
        // settings the key is then dropped instead of being written as null.
        nullableListOfWinAdapter.toJson(writer, value.winList)
        writer.name("objLotoBettingWinLose")
        nullableListOfWinLostAdapter.toJson(writer, value.winLostLst)
        writer.name("objGroupStatement")
        nullableListOfStatementAdapter.toJson(writer, value.statementList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ReportData" + ")"
    }

    init {
        options = JsonReader.Options.of("objLotoBettingWin", "objLotoBettingWinLose", "objGroupStatement")
        // Adapters for the parameterized List types of each field
        nullableListOfWinAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Win::class.java), emptySet(), "winList")
        // MutableList and List both map to java.util.List, so the type requested here is
        // List<WinLost>, which matches the field.
        nullableListOfWinLostAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, WinLost::class.java), emptySet(), "winLostLst")
        nullableListOfStatementAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Statement::class.java), emptySet(), "statementList")
    }
}
