/*
 * Converts TodayResponse to and from a JSON object, mapping key "code" to resultCode, "message" to
 * message and "data" to data. Reading matches keys by index, passes each value to a per-type
 * adapter, then builds the object through a reflected constructor that takes a mask of defaulted
 * arguments. Writing emits the three keys in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TodayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TodayResponse>() {
    /**
     * selectName returns the position of a key in this list, so 0 is "code", 1 is "message", 2 is
     * "data", and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resultCode")

    private val loginMessageAdapter: JsonAdapter<LoginMessage> =
            moshi.adapter(LoginMessage::class.java, emptySet(), "message")

    private val nullableListOfTodayDataAdapter: JsonAdapter<List<TodayData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TodayData::class.java),
                    emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TodayResponse>? = null

    override fun fromJson(reader: JsonReader): TodayResponse? {
        reader.beginObject()
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: List<TodayData>? = null
        // A set bit tells the constructor to use TodayResponse's default for that argument.
        var mask0 = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    if (resultCode == null) {
                        // An explicit JSON null fails here, while an absent key fails later
                        // through missingProperty.
                        val exception = Util.unexpectedNull("resultCode", "code", reader)
                        throw exception
                    }
                }
                1 -> {
                    message = loginMessageAdapter.fromJson(reader)
                    if (message == null) {
                        val exception = Util.unexpectedNull("message", "message", reader)
                        throw exception
                    }
                }
                2 -> {
                    data = nullableListOfTodayDataAdapter.fromJson(reader)
                    // 0xfffffffb clears only bit 2 (value 4), which stands for the third argument.
                    // {"data": null} passes null as given, while omitting "data" keeps the bit set
                    // so the default applies.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The Int and marker parameters select Kotlin's default-arguments constructor, and the
        // marker slot gets null.
        val localConstructor: Constructor<TodayResponse> = this.constructorRef ?:
                TodayResponse::class.java.getDeclaredConstructor(String::class.java,
                        LoginMessage::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        val result = localConstructor.newInstance(
                resultCode ?: throw Util.missingProperty("resultCode", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                data,
                mask0,
                null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TodayResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        loginMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableListOfTodayDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TodayResponse)"
}
