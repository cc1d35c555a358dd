/*
 * Reads a JSON object with the keys "code", "message" and "data" into a ButtonResponse in a single
 * pass, and writes one back. For each field it delegates to a Moshi adapter, and it looks up all
 * of these once, in the constructor, from the given Moshi instance. fromJson keeps each value in a
 * nullable local while it scans. After the scan it requires all three values, so an absent key or
 * a JSON null makes it throw. toJson writes the same three keys in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ButtonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonResponse>() {

    /**
     * The position of each name here is the index that fromJson's when matches: 0 is "code", 1 is
     * "message" and 2 is "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resultCode")

    private val loginMessageAdapter: JsonAdapter<LoginMessage> = moshi.adapter(LoginMessage::class.java,
        emptySet(), "message")

    // Adapter for the parameterized type List<BtnData>
    private val listOfBtnDataAdapter: JsonAdapter<List<BtnData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BtnData::class.java),
            emptySet(), "data")


    override fun fromJson(reader: JsonReader): ButtonResponse {
        var resultCode: String? = null
        var message: LoginMessage? = null
        var data: List<BtnData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key and -1 for any other key. For an
            // unknown key both the name and its value are skipped, so the reader stays aligned on
            // the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so {"code":"1","code":"2"}
                    // gives resultCode "2". An explicit JSON null throws here and is not stored.
                    resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode", "code", reader)
                }
                1 -> message = loginMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> data = listOfBtnDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
            }
        }

        reader.endObject()
        // A key that never appeared is still null here. Each check then fails with both the Kotlin
        // name and the JSON name.
        if (resultCode == null)
            throw Util.missingProperty("resultCode", "code", reader)

        if (message == null)
            throw Util.missingProperty("message", "message", reader)

        if (data == null)
            throw Util.missingProperty("data", "data", reader)

        return ButtonResponse(resultCode, message, data)
    }

    override fun toJson(writer: JsonWriter, value: ButtonResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written on every call, in the same order as the read options.
        writer.name("code")
        this.stringAdapter.toJson(writer, value.resultCode)
        writer.name("message")
        this.loginMessageAdapter.toJson(writer, value.message)
        writer.name("data")
        this.listOfBtnDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ButtonResponse)"
    }
}
