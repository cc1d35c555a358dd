/*
 * Converts User to and from a JSON object with Moshi, using the same keys as UserInfo but binding
 * them to differently named and typed properties: role to roles, enable to readOnly, balance to a
 * Double accountBalances, currency_type to an Int and account_number to a String. fromJson
 * collects values into nullable locals, skips unknown keys and throws on missing or null required
 * fields; toJson writes every key in the order of options.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * Indices here follow this list, not UserInfo's: user_name is 0 and currency_type is 7, matching
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "role", "enable",
      "account_info", "account_name", "account_number", "balance", "currency_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "readOnly")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accountInfo")

  /**
   * Balance is read as a Double, so a fractional value such as 12.5 is kept.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "accountBalances")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currencyType")

  override fun toString(): String = "GeneratedJsonAdapter(User)"

  override fun fromJson(reader: JsonReader): User {
    var userName: String? = null
    var roles: String? = null
    var readOnly: Boolean? = null
    var accountInfo: String? = null
    var accountName: String? = null
    // account_number is kept as a String here, read through the nullable string adapter.
    var accountNumber: String? = null
    var accountBalances: Double? = null
    var currencyType: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "user_name", reader)
        // Both role and enable are required: an explicit null throws unexpectedNull and absence
        // throws missingProperty after the loop.
        1 -> roles = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles", "role", reader)
        2 -> readOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readOnly",
            "enable", reader)
        3 -> accountInfo = nullableStringAdapter.fromJson(reader)
        4 -> accountName = nullableStringAdapter.fromJson(reader)
        5 -> accountNumber = nullableStringAdapter.fromJson(reader)
        6 -> accountBalances = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountBalances",
            "balance", reader)
        // A null here throws unexpectedNull naming currencyType and currency_type.
        7 -> currencyType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyType",
            "currency_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three account fields may be absent; for instance
    // {"user_name":"u","role":"r","enable":false,"balance":0.0,"currency_type":1} builds a User
    // whose accountInfo, accountName and accountNumber are null.
    return User(
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
        roles = roles ?: throw Util.missingProperty("roles", "role", reader),
        readOnly = readOnly ?: throw Util.missingProperty("readOnly", "enable", reader),
        accountInfo = accountInfo,
        accountName = accountName,
        accountNumber = accountNumber,
        accountBalances = accountBalances ?: throw Util.missingProperty("accountBalances", "balance",
            reader),
        currencyType = currencyType ?: throw Util.missingProperty("currencyType", "currency_type",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: User?) {
    // Null input is refused with NullPointerException; callers needing null output must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.name("role")
    stringAdapter.toJson(writer, value.roles)
    writer.name("enable")
    booleanAdapter.toJson(writer, value.readOnly)
    writer.name("account_info")
    nullableStringAdapter.toJson(writer, value.accountInfo)
    writer.name("account_name")
    nullableStringAdapter.toJson(writer, value.accountName)
    writer.name("account_number")
    nullableStringAdapter.toJson(writer, value.accountNumber)
    writer.name("balance")
    doubleAdapter.toJson(writer, value.accountBalances)
    writer.name("currency_type")
    intAdapter.toJson(writer, value.currencyType)
    writer.endObject()
  }
}
