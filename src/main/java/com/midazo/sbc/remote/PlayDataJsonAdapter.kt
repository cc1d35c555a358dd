/*
 * Maps a JSON object with keys objCurrentBetting and accountBalances to and from PlayData, whose
 * myBetting and accountBalance fields may both be null. Reading walks the object once, matches
 * each key against a fixed option table and hands the value to a nested adapter obtained from the
 * shared Moshi instance. Writing emits both keys in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlayData>() {
    /**
     * Order matters here: selectName returns a position in this list, so 0 means objCurrentBetting
     * and 1 means accountBalances.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objCurrentBetting", "accountBalances")
    private val nullableCurrentBettingAdapter: JsonAdapter<CurrentBetting?> =
        moshi.adapter(CurrentBetting::class.java, setOf(), "myBetting")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "accountBalance")

    override fun fromJson(reader: JsonReader): PlayData {
        reader.beginObject()
        // Both fields start null, so a missing key leaves null in the result, and a key that
        // appears twice keeps its last value.
        var myBetting: CurrentBetting? = null
        var accountBalance: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> myBetting = nullableCurrentBettingAdapter.fromJson(reader)
                1 -> accountBalance = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayData(
            myBetting = myBetting, accountBalance = accountBalance
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayData?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objCurrentBetting")
        nullableCurrentBettingAdapter.toJson(writer, value_.myBetting)
        writer.name("accountBalances")
        nullableStringAdapter.toJson(writer, value_.accountBalance)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(PlayData)"
}
