/*
 * Converts BettingData to and from a JSON object keyed by snake_case names. fromJson gathers each
 * value into a nullable local while keys arrive in any order, then builds the object after the
 * loop, so a repeated key keeps its last value. toJson writes all ten keys in the same order as
 * the options table. Both directions share that table and the two delegate adapters, which are
 * resolved once from the Moshi passed in.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BettingDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BettingData>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on it: 0
   * is _id and 9 is payout_meron, so the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "fight_no", "group_no",
      "betting", "bet_color", "amount", "time", "balance", "payout_wala", "payout_meron")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  /**
   * Shared by fight_no and group_no.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "fightNo")

  override fun fromJson(reader: JsonReader): BettingData {
    var _id: String? = null
    var fightNo: Int? = null
    var groupNo: Int? = null
    var betting: String? = null
    var bet_color: String? = null
    var amount: String? = null
    var time: String? = null
    var balance: String? = null
    var payoutWala: String? = null
    var payoutMeron: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"fight_no": 12, "x": 1}, fight_no selects 1 and stores 12, while x gives -1 and is
      // skipped.
      when (reader.selectName(options)) {
        // A key present with JSON null fails here at once; a key never seen fails later, in the
        // constructor call below.
        0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
        1 -> fightNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fightNo",
            "fight_no", reader)
        2 -> groupNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupNo",
            "group_no", reader)
        3 -> betting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betting",
            "betting", reader)
        4 -> bet_color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bet_color",
            "bet_color", reader)
        5 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        6 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        7 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "balance", reader)
        8 -> payoutWala = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payoutWala",
            "payout_wala", reader)
        9 -> payoutMeron = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payoutMeron",
            "payout_meron", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing key is found only once the whole object
    // has been consumed; the first one missing in argument order is reported.
    return BettingData(
        _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
        fightNo = fightNo ?: throw Util.missingProperty("fightNo", "fight_no", reader),
        groupNo = groupNo ?: throw Util.missingProperty("groupNo", "group_no", reader),
        betting = betting ?: throw Util.missingProperty("betting", "betting", reader),
        bet_color = bet_color ?: throw Util.missingProperty("bet_color", "bet_color", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        payoutWala = payoutWala ?: throw Util.missingProperty("payoutWala", "payout_wala", reader),
        payoutMeron = payoutMeron ?: throw Util.missingProperty("payoutMeron", "payout_meron",
            reader)
    )
  }

  /**
   * Writes every key, though reading accepts them in any order; the properties are non-null, so no
   * per-field null check is needed.
   */
  override fun toJson(writer: JsonWriter, value: BettingData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value._id)
    writer.name("fight_no")
    intAdapter.toJson(writer, value.fightNo)
    writer.name("group_no")
    intAdapter.toJson(writer, value.groupNo)
    writer.name("betting")
    stringAdapter.toJson(writer, value.betting)
    writer.name("bet_color")
    stringAdapter.toJson(writer, value.bet_color)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("balance")
    stringAdapter.toJson(writer, value.balance)
    writer.name("payout_wala")
    stringAdapter.toJson(writer, value.payoutWala)
    writer.name("payout_meron")
    stringAdapter.toJson(writer, value.payoutMeron)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(BettingData)"
}
