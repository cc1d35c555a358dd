/*
 * Converts PlayRequest to and from a JSON object with five required keys: three strings, a double
 * under cast and an int under amount. fromJson collects each value into a nullable local as keys
 * arrive in any order and throws at once on an explicit null. After endObject it throws for the
 * first required key that never appeared, checked in constructor order. toJson writes all five
 * keys in a fixed order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlayRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("set_result_id", "user_id", "no", "cast", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "setID")
    /**
     * Primitive double and int adapters match the non-null Kotlin types of cast and amount, and
     * the locals below are nullable only to record whether each key was seen.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, setOf(), "cast")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "amount")

    override fun fromJson(reader: JsonReader): PlayRequest {
        reader.beginObject()
        var setID: String? = null
        var userId: String? = null
        var no: String? = null
        var cast: Double? = null
        var amount: Int? = null
        while (reader.hasNext()) {
            // Each index matches a position in options: 0 set_result_id, 1 user_id, 2 no, 3 cast,
            // 4 amount. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> setID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("setID", "set_result_id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
                2 -> no = stringAdapter.fromJson(reader) ?: throw unexpectedNull("no", "no", reader)
                3 -> cast = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("cast", "cast", reader)
                4 -> amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both user_id and amount are absent, the error names userId, because the elvis checks
        // run from left to right.
        return PlayRequest(setID = setID ?: throw missingProperty("setID", "set_result_id", reader), userId = userId
            ?: throw missingProperty("userId", "user_id", reader), no = no ?: throw missingProperty("no", "no", reader),
            cast = cast ?: throw missingProperty("cast", "cast", reader), amount = amount ?: throw
            missingProperty("amount", "amount", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlayRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("set_result_id")
        stringAdapter.toJson(writer, value_.setID)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("no")
        stringAdapter.toJson(writer, value_.no)
        writer.name("cast")
        doubleAdapter.toJson(writer, value_.cast)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(PlayRequest)"
}
