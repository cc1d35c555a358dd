/*
 * Converts ResultLotto to and from a JSON object with Moshi, using one shared String adapter for
 * all eight fields. fromJson accepts keys in any order, matches each against the options table by
 * index, and skips keys it does not know. It builds the object only after endObject, once every
 * field has a value. A JSON null fails at once through unexpectedNull, while an absent key fails
 * at the end through missingProperty. toJson writes the same eight keys in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultLottoJsonAdapter(moshi: Moshi) : JsonAdapter<ResultLotto>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches 0 to 7 in fromJson; reordering this list would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "no", "set_result_id",
      "type_of_betting", "category", "set_result_id_range", "type_of_betting_range",
      "category_range")

  /**
   * A single String adapter is reused for every field, since all eight properties are Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): ResultLotto {
    // Each local stays null until its key is read, and null here means the key was never seen; a
    // repeated key overwrites the earlier value.
    var id: String? = null
    var no: String? = null
    var smallBigSetId: String? = null
    var resultSmallOrBig: String? = null
    var categorySmallOrBig: String? = null
    var rangeSetId: String? = null
    var resultRange: String? = null
    var categoryRange: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matched name in options, or -1 for a name that is not in
      // the table.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // This rejects an explicit JSON null, so {"_id": null} fails here rather than at the
          // missing-property check.
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }

        1 -> {
          no = stringAdapter.fromJson(reader)
          if (no == null) {
            throw Util.unexpectedNull("no", "no", reader)
          }
        }

        2 -> {
          smallBigSetId = stringAdapter.fromJson(reader)
          if (smallBigSetId == null) {
            throw Util.unexpectedNull("smallBigSetId", "set_result_id", reader)
          }
        }

        3 -> {
          resultSmallOrBig = stringAdapter.fromJson(reader)
          if (resultSmallOrBig == null) {
            throw Util.unexpectedNull("resultSmallOrBig", "type_of_betting", reader)
          }
        }

        4 -> {
          categorySmallOrBig = stringAdapter.fromJson(reader)
          if (categorySmallOrBig == null) {
            throw Util.unexpectedNull("categorySmallOrBig", "category", reader)
          }
        }

        5 -> {
          rangeSetId = stringAdapter.fromJson(reader)
          if (rangeSetId == null) {
            throw Util.unexpectedNull("rangeSetId", "set_result_id_range", reader)
          }
        }

        6 -> {
          resultRange = stringAdapter.fromJson(reader)
          if (resultRange == null) {
            throw Util.unexpectedNull("resultRange", "type_of_betting_range", reader)
          }
        }

        7 -> {
          categoryRange = stringAdapter.fromJson(reader)
          if (categoryRange == null) {
            throw Util.unexpectedNull("categoryRange", "category_range", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The ?: checks run in argument order, so the error names the first absent field; an object
    // lacking both "no" and "category" reports "no".
    return ResultLotto(id ?: throw Util.missingProperty("id", "_id", reader), no ?: throw
        Util.missingProperty("no", "no", reader), smallBigSetId ?: throw
        Util.missingProperty("smallBigSetId", "set_result_id", reader), resultSmallOrBig ?:
        throw Util.missingProperty("resultSmallOrBig", "type_of_betting", reader),
        categorySmallOrBig ?: throw Util.missingProperty("categorySmallOrBig", "category",
            reader), rangeSetId ?: throw Util.missingProperty("rangeSetId",
            "set_result_id_range", reader), resultRange ?: throw
        Util.missingProperty("resultRange", "type_of_betting_range", reader), categoryRange
        ?: throw Util.missingProperty("categoryRange", "category_range", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ResultLotto?) {
    // Without this check the writer would dereference null, so a nullable value must go through
    // the nullSafe wrapper.
    value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    // The keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("no")
    stringAdapter.toJson(writer, value_.no)
    writer.name("set_result_id")
    stringAdapter.toJson(writer, value_.smallBigSetId)
    writer.name("type_of_betting")
    stringAdapter.toJson(writer, value_.resultSmallOrBig)
    writer.name("category")
    stringAdapter.toJson(writer, value_.categorySmallOrBig)
    writer.name("set_result_id_range")
    stringAdapter.toJson(writer, value_.rangeSetId)
    writer.name("type_of_betting_range")
    stringAdapter.toJson(writer, value_.resultRange)
    writer.name("category_range")
    stringAdapter.toJson(writer, value_.categoryRange)
    writer.endObject()
  }

  /**
   * The result names the target type, for example GeneratedJsonAdapter(ResultLotto).
   */
  override fun toString(): String {
    return buildString {
      append("GeneratedJsonAdapter(").append("ResultLotto").append(')')
    }
  }
}
