/*
 * Reads and writes Results with Moshi, mapping the JSON keys to properties, e.g. fight_no to
 * fightNo. Reading walks the object's keys once, stores each known value and skips unknown keys,
 * then builds Results only after the object closes, so all six properties are required and
 * non-null. Writing emits all six in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultsJsonAdapter(moshi: Moshi) : JsonAdapter<Results>() {
  /**
   * The key order fixes the index selectName returns, so it must match the when branches: 0 is
   * _id, 5 is color.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "fight_no", "name", "cid", "rid",
      "color")

  /**
   * One string adapter serves _id, name and color, and one int adapter serves fight_no, cid and
   * rid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "fightNo")

  public override fun fromJson(reader: JsonReader): Results {
    var _id: String? = null
    var fightNo: Int? = null
    var name: String? = null
    var cid: Int? = null
    var rid: Int? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value; a key not in options gives -1
      // and is skipped with its value.
      when (reader.selectName(options)) {
        0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
        1 -> fightNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fightNo", "fight_no",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> cid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        4 -> rid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rid", "rid", reader)
        5 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws a missing-property error
    // naming the property and JSON key, e.g. a body without rid fails here.
    return Results(
        _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
        fightNo = fightNo ?: throw Util.missingProperty("fightNo", "fight_no", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        rid = rid ?: throw Util.missingProperty("rid", "rid", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Results?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value._id)
    writer.name("fight_no")
    intAdapter.toJson(writer, value.fightNo)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("cid")
    intAdapter.toJson(writer, value.cid)
    writer.name("rid")
    intAdapter.toJson(writer, value.rid)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  /**
   * 29 is the length of GeneratedJsonAdapter(Results), used as the builder's starting capacity.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Results").append(')') }
}
