/*
 * Converts CurrentBetting objects to and from JSON objects through Moshi, pairing each property
 * with a snake_case JSON key such as set_result_id. fromJson accepts the keys in any order. It
 * matches each key against the options table, holds each value in a local variable, and builds the
 * object only after the closing brace. toJson writes all eleven keys in one fixed order. Nine
 * fields are required non-null strings, while win_lose and amount_win may be null or absent. Both
 * directions share the two string adapters that are fetched from Moshi at construction.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CurrentBettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrentBetting>() {
  /**
   * Each name's position is the case number in fromJson's when; for example, "category" is index
   * 4. Reordering or inserting a name shifts every branch, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
        "no", "set_result_id", "type_of_betting", "category", "user_id", "date", "amount",
        "cast", "win_lose", "amount_win")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used only for win_lose and amount_win, whose null results are stored as they are instead of
   * raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "win_lose")

  public override fun fromJson(reader: JsonReader): CurrentBetting {
    reader.beginObject()

    // Each local starts as null, so after the loop null means the key never appeared; a required
    // key that arrives with a JSON null already throws inside the loop.
    var id: String? = null
    var no: String? = null
    var setId: String? = null
    var typeOfBetting: String? = null
    var category: String? = null
    var userId: String? = null
    var date: String? = null
    var amount: String? = null
    var cast: String? = null
    var winLose: String? = null
    var amountWin: String? = null
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1 for any other key; a key that
      // appears twice leaves its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> no = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("no", "no", reader)
        2 -> setId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setId",
            "set_result_id", reader)
        3 -> typeOfBetting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOfBetting",
            "type_of_betting", reader)
        4 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
            reader)
        5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        6 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        7 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        8 -> cast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cast", "cast", reader)
        // Neither a JSON null nor a missing key throws here; both leave winLose null.
        9 -> winLose = nullableStringAdapter.fromJson(reader)
        10 -> amountWin = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value drops an unknown key together with its entire
          // value, nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was absent from the JSON; for example, an object without
    // "cast" fails with missingProperty naming both cast and its JSON key.
    return CurrentBetting(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        no = no ?: throw Util.missingProperty("no", "no", reader),
        setId = setId ?: throw Util.missingProperty("setId", "set_result_id", reader),
        typeOfBetting = typeOfBetting ?: throw Util.missingProperty("typeOfBetting", "type_of_betting",
            reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        cast = cast ?: throw Util.missingProperty("cast", "cast", reader),
        win_lose = winLose,
        amount_win = amountWin
    )
  }

  public override fun toJson(writer: JsonWriter, value: CurrentBetting?) {
    if (value == null) {
      // Null is refused here; callers that need null output wrap this adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("no")
    stringAdapter.toJson(writer, value.no)
    writer.name("set_result_id")
    stringAdapter.toJson(writer, value.setId)
    writer.name("type_of_betting")
    stringAdapter.toJson(writer, value.typeOfBetting)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("cast")
    stringAdapter.toJson(writer, value.cast)
    writer.name("win_lose")
    // A null win_lose is handed to the writer, which emits or omits it according to its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.win_lose)
    writer.name("amount_win")
    nullableStringAdapter.toJson(writer, value.amount_win)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("CurrentBetting").append(')')
  }
}
