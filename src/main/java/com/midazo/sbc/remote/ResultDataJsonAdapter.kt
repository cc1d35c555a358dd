/*
 * Reads and writes ResultData, which has a single key, object. The list is handled by a
 * parameterized adapter that Moshi resolves for List<ResultLotto>. Any other key is skipped.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResultDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("object")

    /**
     * The element type is built at runtime because the generic List<ResultLotto> type cannot be
     * expressed as a plain class literal.
     */
    private val nullableListOfResultLottoAdapter: JsonAdapter<List<ResultLotto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResultLotto::class.java), emptySet(), "resultList")

    override fun toString(): String = "GeneratedJsonAdapter(ResultData)"

    override fun fromJson(reader: JsonReader): ResultData {
        var resultList: List<ResultLotto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> resultList = nullableListOfResultLottoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor is called directly, with no mask, because resultList has no default
        // value. A missing object key therefore gives null.
        return ResultData(
            resultList = resultList,
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object")
        // The list adapter receives null when resultList is null and writes it through the same
        // adapter used for reading.
        nullableListOfResultLottoAdapter.toJson(writer, value.resultList)
        writer.endObject()
    }
}
