/*
 * Converts CurrentBetsData to and from JSON, handling its only key, currenBetting. One list
 * adapter, built from the Moshi instance for a List of CfCurrentBets, serves both reading and
 * writing.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonReader

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrentBetsDataJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentBetsData>() {
  /**
   * Index 0 is the only known name, and it is the sole non-negative branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currenBetting")

  private val nullableListOfCfCurrentBetsAdapter: JsonAdapter<List<CfCurrentBets>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CfCurrentBets::class.java),
      emptySet(), "currentBetsList")

  override fun toString(): String = "GeneratedJsonAdapter(CurrentBetsData)"

  override fun fromJson(reader: JsonReader): CurrentBetsData {
    reader.beginObject()
    var currentBetsList: List<CfCurrentBets>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // There is no null check here: a JSON null value and an absent key both leave the list
          // null, and neither throws.
          currentBetsList = nullableListOfCfCurrentBetsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Always succeeds once the object is closed, since the single field is optional.
    return CurrentBetsData(
        currentBetsList = currentBetsList,
    )
  }

  override fun toJson(writer: JsonWriter, value: CurrentBetsData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("currenBetting")
    // The key is always named, and the list adapter writes whatever value it receives, including
    // null.
    nullableListOfCfCurrentBetsAdapter.toJson(writer, value.currentBetsList)
    writer.endObject()
  }
}
