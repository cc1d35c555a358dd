/*
 * Converts ResultCf to and from JSON by hand. Reading fills local variables from matched keys and
 * records which keys were present in a bit mask. It then builds the object through the data
 * class's synthetic defaults constructor, which is looked up by reflection once and cached.
 * Writing emits all eleven keys in a fixed order. The key list, the branch indices, the mask bits
 * and the constructor signature must all stay in the same order.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultCfJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultCf>() {
    /**
     * selectName returns the position of the matched key in this list, or -1 for an unknown key,
     * so the order here fixes the numbers of the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "user_id",
        "chanel_id",
        "fight_no",
        "type_betting",
        "date",
        "no",
        "color",
        "cid",
        "rid",
        "group"
    )

    /**
     * One nullable String adapter is shared by all nine String-typed keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type so that a JSON null can be read as a null Int for cid and rid.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "colunmId")

    /**
     * Caches the reflected constructor; if two threads race, each looks it up and stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResultCf>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResultCf)"

    override fun fromJson(reader: JsonReader): ResultCf {
            var id: String? = null
            var userId: String? = null
            var chanelId: String? = null
            var fightNo: String? = null
            var beetingType: String? = null
            var tWalaTotalAmount: String? = null
            var no: String? = null
            var color: String? = null
            var colunmId: Int? = null
            var rowId: Int? = null
            var group: String? = null
            // Every bit starts set, meaning "use the default"; reading a key clears its bit. For
            // example, if only _id and cid arrive, bits 0 and 8 are cleared, giving 0xFFFFFEFE.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // The value must be skipped as well as the name, or the reader would treat
                        // that value as the next name.
                        reader.skipValue()
                    }
                    0 -> {
                        id = nullableStringAdapter.fromJson(reader)
                        // Clears bit 0; each later branch clears the next bit up, in step with its
                        // index.
                        mask0 = mask0 and 0xFFFFFFFE.toInt()
                    }
                    1 -> {
                        userId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFFD.toInt()
                    }
                    2 -> {
                        chanelId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFFB.toInt()
                    }
                    3 -> {
                        fightNo = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFF7.toInt()
                    }
                    4 -> {
                        beetingType = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFEF.toInt()
                    }
                    5 ->{
                        tWalaTotalAmount = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFDF.toInt()
                    }
                    6 -> {
                        no = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFBF.toInt()
                    }
                    7 -> {
                        color = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFF7F.toInt()
                    }
                    8 -> {
                        // Index 8 clears bit 8 (mask 0xFFFFFEFF), so cid's presence is recorded
                        // there.
                        colunmId = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFEFF.toInt()
                    }
                    9 -> {
                        rowId = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFDFF.toInt()
                    }
                    10 -> {
                        group = nullableStringAdapter.fromJson(reader)
                        // Clears bit 10, the highest of the eleven bits used.
                        mask0 = mask0 and 0xFFFFFBFF.toInt()
                    }
                }
            }
            // Consumes the closing brace so the reader stays positioned correctly for any
            // enclosing JSON.
            reader.endObject()
            // Reflectively invoke the synthetic defaults constructor
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list must match the synthetic constructor exactly: the eleven
                // property types in declaration order, a primitive int for the mask, and the
                // marker type. Adding, removing or reordering ResultCf properties requires
                // changing this list.
                constructor = ResultCf::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The constructor uses the default for every property whose mask bit is still set.
            // Because every default here is null, an absent key and an explicit JSON null both end
            // up as null.
            return constructor.newInstance(
                id,
                userId,
                chanelId,
                fightNo,
                beetingType,
                tWalaTotalAmount,
                no,
                color,
                colunmId,
                rowId,
                group,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value: ResultCf?) {
        // Writing a null ResultCf is rejected here; nullSafe() handles null values before this
        // method is called.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, with each value passed through
        // the matching adapter even when it is null.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("chanel_id")
        nullableStringAdapter.toJson(writer, value.chanelId)
        writer.name("fight_no")
        nullableStringAdapter.toJson(writer, value.fightNo)
        writer.name("type_betting")
        nullableStringAdapter.toJson(writer, value.beetingType)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.tWalaTotalAmount)
        writer.name("no")
        nullableStringAdapter.toJson(writer, value.no)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("cid")
        nullableIntAdapter.toJson(writer, value.colunmId)
        writer.name("rid")
        nullableIntAdapter.toJson(writer, value.rowId)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.endObject()
    }
}
