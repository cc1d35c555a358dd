/*
 * Reads and writes CfResultData with Moshi, mapping the JSON key chanel to channel and result to
 * resultList. Both properties are nullable, so fromJson never fails on a missing or null key and
 * just leaves that local null. Unknown keys are skipped, and toJson always writes both keys.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CfResultDataJsonAdapter(moshi: Moshi) : JsonAdapter<CfResultData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chanel", "result")

  private val nullableChannelAdapter: JsonAdapter<Channel?> =
      moshi.adapter<Channel?>(Channel::class.java, emptySet(), "channel")

  /**
   * Types.newParameterizedType builds the List<ResultCf> type, so Moshi picks a list adapter that
   * hands each element to the ResultCf adapter.
   */
  private val nullableListOfResultCfAdapter:
      JsonAdapter<List<ResultCf>?> =
      moshi.adapter<List<ResultCf>?>(Types.newParameterizedType(List::class.java,
          ResultCf::class.java), emptySet(), "resultList")

  override fun fromJson(reader: JsonReader): CfResultData {
    var channel: Channel? = null
    var resultList: List<ResultCf>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channel = nullableChannelAdapter.fromJson(reader)
        1 -> resultList = nullableListOfResultCfAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CfResultData(
        channel = channel,
        resultList = resultList
    )
  }

  override fun toJson(writer: JsonWriter, value: CfResultData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chanel")
    nullableChannelAdapter.toJson(writer, value.channel)
    writer.name("result")
    nullableListOfResultCfAdapter.toJson(writer, value.resultList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CfResultData)"
}
