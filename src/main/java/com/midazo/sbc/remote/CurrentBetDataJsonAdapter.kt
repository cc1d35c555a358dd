/*
 * Converts CurrentBetData to and from a JSON object using adapters obtained from the Moshi
 * instance passed to the constructor. fromJson reads each known key into a nullable local and
 * throws at once if a value is JSON null. After the object closes, it throws if any of the seven
 * fields never appeared, then builds the object. toJson writes all seven keys in one fixed order
 * with the same shared string and int adapters.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentBetDataJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentBetData>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson, from 0 for amount to 6 for _id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "bet_color", "betting", "fight_no", "group_no", "time", "_id")

  /**
   * One adapter is reused for all five string fields: amount, bet_color, betting, time and _id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  /**
   * Shared by fight_no and group_no.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fightNo")

  override fun toString(): String = "GeneratedJsonAdapter(CurrentBetData)"

  override fun fromJson(reader: JsonReader): CurrentBetData {
    reader.beginObject()
    // Each local starts as null, so a null after the loop means the key never appeared. If a key
    // is repeated in the input, the last value overwrites the earlier ones.
    var amount: String? = null
    var betColor: String? = null
    var betting: String? = null
    var fightNo: Int? = null
    var groupNo: Int? = null
    var time: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      // Names not in options return -1, and their entries are dropped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next hasNext or selectName call
          // would land on this entry's value instead of the next name.
          reader.skipValue()
        }
        0 -> {
          amount = stringAdapter.fromJson(reader)
          // An explicit null, as in {"amount": null}, fails here as unexpectedNull. A key that is
          // absent is reported later as missingProperty.
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        1 -> {
          betColor = stringAdapter.fromJson(reader)
          if (betColor == null) {
            throw Util.unexpectedNull("bet_color", "bet_color", reader)
          }
        }
        2 -> {
          betting = stringAdapter.fromJson(reader)
          if (betting == null) {
            throw Util.unexpectedNull("betting", "betting", reader)
          }
        }
        3 -> {
          fightNo = intAdapter.fromJson(reader)
          if (fightNo == null) {
            // Errors carry both the property name fightNo and the JSON key fight_no, so a message
            // can be traced to either side.
            throw Util.unexpectedNull("fightNo", "fight_no", reader)
          }
        }
        4 -> {
          groupNo = intAdapter.fromJson(reader)
          if (groupNo == null) {
            throw Util.unexpectedNull("groupNo", "group_no", reader)
          }
        }
        5 -> {
          time = stringAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
        }
        6 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("_id", "_id", reader)
          }
        }
      }
    }
    // The closing brace is consumed before validation, so a missing field is only detected once
    // the whole object has been read.
    reader.endObject()
    // Checks run in constructor order and only the first absent field is reported. An object
    // lacking both time and _id fails on time.
    if (amount == null) {
      throw Util.missingProperty("amount", "amount", reader)
    } else if (betColor == null) {
      throw Util.missingProperty("bet_color", "bet_color", reader)
    } else if (betting == null) {
      throw Util.missingProperty("betting", "betting", reader)
    } else if (fightNo == null) {
      throw Util.missingProperty("fightNo", "fight_no", reader)
    } else if (groupNo == null) {
      throw Util.missingProperty("groupNo", "group_no", reader)
    } else if (time == null) {
      throw Util.missingProperty("time", "time", reader)
    } else if (id == null) {
      throw Util.missingProperty("_id", "_id", reader)
    } else {
      // Every local is smart-cast to non-null by the checks above, so positional arguments line up
      // with the constructor order.
      return CurrentBetData(
          amount,
          betColor,
          betting,
          fightNo,
          groupNo,
          time,
          id,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CurrentBetData?) {
    if (value == null) {
      // A null top-level value is refused here. Callers writing nullable values go through
      // nullSafe, which handles null before this adapter is reached.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    // Keys are emitted in this fixed order whatever order they were read in. Properties bet_color
    // and _id map straight to the JSON names.
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("bet_color")
    stringAdapter.toJson(writer, value.bet_color)
    writer.name("betting")
    stringAdapter.toJson(writer, value.betting)
    writer.name("fight_no")
    intAdapter.toJson(writer, value.fightNo)
    writer.name("group_no")
    intAdapter.toJson(writer, value.groupNo)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("_id")
    stringAdapter.toJson(writer, value._id)
    writer.endObject()
  }
}
