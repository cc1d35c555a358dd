/*
 * Reads and writes MyBetting JSON, mapping _id to id and tem_id to data. Both fields are nullable,
 * so a missing key or an explicit null leaves the property null rather than failing. Unknown keys
 * are skipped. Writing always emits both keys and writes null for absent values.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MyBettingJsonAdapter(moshi: Moshi) : JsonAdapter<MyBetting>() {
  /**
   * Positions must match the when branches: 0 reads _id and 1 reads tem_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "tem_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  // Parameterized List<ListItem> type
  private val nullableListOfListItemAdapter: JsonAdapter<List<ListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListItem::class.java), emptySet(),
          "data")

  override fun fromJson(reader: JsonReader): MyBetting {
    var id: String? = null
    var data: List<ListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // Each element is decoded by whatever adapter Moshi resolves for ListItem, and if a key
        // repeats, the last value read wins.
        1 -> data = nullableListOfListItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyBetting(
        id = id,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: MyBetting?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("tem_id")
    nullableListOfListItemAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyBetting)"
}
