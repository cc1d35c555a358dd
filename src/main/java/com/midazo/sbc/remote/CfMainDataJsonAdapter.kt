/*
 * Converts between a JSON object and CfMainData in both directions, with adapters for UserInfo,
 * Channel and LastResult that are looked up once from the given Moshi. fromJson scans the keys
 * once, matches them against options by index and skips unknown ones. It then requires userInfo
 * and channel before it builds the object. toJson writes the three keys back in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CfMainDataJsonAdapter(moshi: Moshi) : JsonAdapter<CfMainData>() {

    /**
     * Index 1 is the wire key "chanel". Reading, the error messages and toJson all use that
     * spelling for the channel property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userInfo", "chanel", "lastResult")
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(
        UserInfo::class.java,
        emptySet(), "userInfo"
    )
    private val channelAdapter: JsonAdapter<Channel> = moshi.adapter(
        Channel::class.java,
        emptySet(), "channel"
    )
    /**
     * lastResult is optional: an absent key and a JSON null both leave it null, and no
     * missing-property check covers it.
     */
    private val nullableLastResultAdapter: JsonAdapter<LastResult?> =
        moshi.adapter(LastResult::class.java, emptySet(), "lastResult")

    override fun fromJson(reader: JsonReader): CfMainData {
        var userInfo: UserInfo? = null
        var channel: Channel? = null
        var lastResult: LastResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either required field throws at once; it is not stored for the
                // check after the loop.
                0 -> userInfo =
                    userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "userInfo", reader)
                1 -> channel =
                    channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "chanel", reader)
                2 -> lastResult = nullableLastResultAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Only userInfo and channel are required. If both are absent, only userInfo is reported.
        if (userInfo == null) {
            throw Util.missingProperty("userInfo", "userInfo", reader)
        } else if (channel == null) {
            throw Util.missingProperty("channel", "chanel", reader)
        }
        return CfMainData(userInfo, channel, lastResult)
    }

    override fun toJson(writer: JsonWriter, value: CfMainData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("userInfo")
            userInfoAdapter.toJson(writer, value.userInfo)
            writer.name("chanel")
            channelAdapter.toJson(writer, value.channel)
            writer.name("lastResult")
            nullableLastResultAdapter.toJson(writer, value.lastResult)
            writer.endObject()
        }
    }

    /**
     * This returns a fixed label that names the adapted type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CfMainData)"
    }
}
