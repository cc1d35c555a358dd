/*
 * Converts UserInfo to and from a JSON object with Moshi. fromJson reads keys in any order into
 * nullable locals, skips unknown keys, then builds the object, failing on a missing or null
 * required field; toJson writes all eight keys in a fixed order. The per-type adapters below are
 * fetched once from the Moshi instance at construction and reused for every call.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfo>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with the
   * branches in fromJson: account_info is 0, user_name is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_info", "account_name",
      "account_number", "balance", "currency_type", "enable", "role", "user_name")

  /**
   * Shared by account_info and account_name, both of which accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accountInfo")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "accountNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "balance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enable")

  override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

  override fun fromJson(reader: JsonReader): UserInfo {
    // Every local starts as null so that, after the loop, null marks a key that never appeared; if
    // a key repeats, the later value wins.
    var accountInfo: String? = null
    var accountName: String? = null
    var accountNumber: Int? = null
    var balance: Long? = null
    var currencyType: String? = null
    var enable: Boolean? = null
    var role: String? = null
    var userName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountInfo = nullableStringAdapter.fromJson(reader)
        1 -> accountName = nullableStringAdapter.fromJson(reader)
        2 -> accountNumber = nullableIntAdapter.fromJson(reader)
        // A key present with an explicit null for a required field fails here with unexpectedNull,
        // naming both the property and its JSON key.
        3 -> balance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader)
        4 -> currencyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyType",
            "currency_type", reader)
        5 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable", "enable",
            reader)
        6 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        7 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "user_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were absent and fail with missingProperty; the three account
    // fields simply stay null, e.g.
    // {"balance":5,"currency_type":"x","enable":true,"role":"r","user_name":"u"} gives null
    // accountInfo, accountName and accountNumber.
    return UserInfo(
        accountInfo = accountInfo,
        accountName = accountName,
        accountNumber = accountNumber,
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        currencyType = currencyType ?: throw Util.missingProperty("currencyType", "currency_type",
            reader),
        enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_info")
    nullableStringAdapter.toJson(writer, value.accountInfo)
    writer.name("account_name")
    nullableStringAdapter.toJson(writer, value.accountName)
    writer.name("account_number")
    nullableIntAdapter.toJson(writer, value.accountNumber)
    writer.name("balance")
    longAdapter.toJson(writer, value.balance)
    writer.name("currency_type")
    stringAdapter.toJson(writer, value.currencyType)
    writer.name("enable")
    booleanAdapter.toJson(writer, value.enable)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }
}
