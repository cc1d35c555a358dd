/*
 * Reads and writes MainData as one JSON object through Moshi's streaming API, handing nested
 * UserInfo, Channel, Result and MyBetting values to adapters obtained from the given Moshi
 * instance. fromJson gathers each known key into a nullable local and builds the object after the
 * closing brace, so required and optional fields are told apart only at that point. toJson passes
 * every field, optional ones included, to its adapter in the same key order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainDataJsonAdapter(moshi: Moshi) : JsonAdapter<MainData>() {
    /**
     * Indices 0 to 5 returned by selectName follow this order; the JSON keys chanel and
     * accountBalances differ from the property names channel and accountBalance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userInfo", "chanel",
            "accountBalances", "newResult", "currentResult", "currentBetting")
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
            emptySet(), "userInfo")
    private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(Channel::class.java,
            emptySet(), "channel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountBalance")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextNo")
    private val nullableResultAdapter: JsonAdapter<Result?> = moshi.adapter(Result::class.java,
            emptySet(), "result")
    private val nullableMyBettingAdapter: JsonAdapter<MyBetting?> = moshi.adapter(
            MyBetting::class.java, emptySet(), "myBetting")

    override fun toString(): String = "GeneratedJsonAdapter(MainData)"

    override fun fromJson(reader: JsonReader): MainData {
        reader.beginObject()
        var userInfo: UserInfo? = null
        var channel: Channel? = null
        var accountBalance: String? = null
        var nextNo: String? = null
        var result: Result? = null
        var myBetting: MyBetting? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys holding an explicit JSON null throw immediately, before the rest
                // of the object is read.
                0 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userInfo", "userInfo", reader)
                1 -> channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "chanel", reader)
                2 -> accountBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accountBalance", "accountBalances", reader)
                // Optional keys are stored as read with no null check, so a JSON null and an
                // absent key both leave the field null.
                3 -> nextNo = nullableStringAdapter.fromJson(reader)
                4 -> result = nullableResultAdapter.fromJson(reader)
                5 -> myBetting = nullableMyBettingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: a payload lacking currentBetting still builds with myBetting null, but one
        // lacking accountBalances throws a missing-property error naming that key.
        return MainData(
                userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
                channel = channel ?: throw Util.missingProperty("channel", "chanel", reader),
                accountBalance = accountBalance ?: throw Util.missingProperty("accountBalance",
                        "accountBalances", reader),
                nextNo = nextNo,
                result = result,
                myBetting = myBetting
        )
    }

    override fun toJson(writer: JsonWriter, value: MainData?) {
        // Null input is refused; only the nullSafe wrapper named in the message lets a null be
        // written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userInfo")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.name("chanel")
        channelAdapter.toJson(writer, value.channel)
        writer.name("accountBalances")
        stringAdapter.toJson(writer, value.accountBalance)
        writer.name("newResult")
        nullableStringAdapter.toJson(writer, value.nextNo)
        writer.name("currentResult")
        nullableResultAdapter.toJson(writer, value.result)
        writer.name("currentBetting")
        nullableMyBettingAdapter.toJson(writer, value.myBetting)
        writer.endObject()
    }
}
