/*
 * Converts ChannelData to and from a JSON object with Moshi, mapping snake_case keys such as "_id"
 * and "__v" onto its properties. fromJson reads keys in any order through a fixed options table
 * and fills one local per property. It then checks the required ones and builds the instance by
 * reflection through the constructor that takes a defaults bitmask, caching that constructor after
 * first use. toJson writes all fifteen keys in one fixed order. Both directions hand value
 * conversion to per-type adapters taken from the Moshi instance passed at construction.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class ChannelDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelData>() {

    /**
     * Null until the first fromJson call looks up the reflective constructor. Volatile makes a
     * stored value visible across threads. Concurrent first calls may each look it up and store
     * it, and the last store stays.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelData>? = null

    /**
     * selectName returns a key's position in this list, and the when branches 0 to 14 in fromJson
     * depend on that position, so reordering or inserting names here changes which local each key
     * fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_stop_video",
        "enable",
        "is_open",
        "live_urls",
        "_id",
        "info",
        "video_info",
        "date",
        "fight_no",
        "group_no",
        "column",
        "fix_column",
        "is_maintain",
        "maintain_desc",
        "__v"
    )

    /**
     * Shared by is_stop_video, enable and is_maintain; a null result from it is turned into an
     * error by each caller.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isStopVideo"
    )

    /**
     * Boxed Boolean, so a JSON null for is_open is kept as null instead of being rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "is_open"
    )

    /**
     * Builds the List<String> type at runtime because generic arguments are erased; used only for
     * live_urls, where null is accepted.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "liveUrls"
    )

    /**
     * Shared by _id, info, video_info, date and maintain_desc; each caller rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by fight_no, group_no, column and fix_column, all of which must be non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "fightNo"
    )

    /**
     * Used only for __v, which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "v"
    )

    override fun fromJson(reader: JsonReader): ChannelData {
        reader.beginObject()

        // Bit set means the constructor default is used for that parameter
        var mask0 = -1
        // Each local stays null until its key is read, which lets the checks after the loop tell a
        // missing key from a present one.
        var isStopVideo: Boolean? = null
        var enable: Boolean? = null
        var isOpen: Boolean? = null
        var liveUrls: List<String>? = null
        var id: String? = null
        var info: String? = null
        var videoInfo: String? = null
        var date: String? = null
        var fightNo: Int? = null
        var groupNo: Int? = null
        var column: Int? = null
        var fixColumn: Int? = null
        var isMaintain: Boolean? = null
        var maintainDesc: String? = null
        var version: String? = null

        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required property fails here at once, naming both
                // the Kotlin property and the JSON key.
                0 -> {
                    isStopVideo = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isStopVideo",
                            "is_stop_video",
                            reader
                        )
                }

                1 -> {
                    enable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enable",
                            "enable",
                            reader
                        )
                }

                // isOpen is the third constructor parameter, so it owns bit 2; starting from -1,
                // clearing that bit with 0xfffffffb gives -5, which tells the constructor to take
                // the given value, even null, instead of its default.
                2 -> {
                    isOpen = nullableBooleanAdapter.fromJson(reader)
                    // is_open was given, so its default is not used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // A JSON null here is stored as null without error.
                3 -> liveUrls = nullableListOfStringAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "_id",
                        reader
                    )

                5 -> info = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "info",
                        "info",
                        reader
                    )

                6 -> videoInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "videoInfo",
                        "video_info",
                        reader
                    )
                7 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader
                    )
                8 -> fightNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fightNo",
                        "fight_no",
                        reader
                    )
                9 -> groupNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "groupNo",
                        "group_no",
                        reader
                    )

                10 -> column = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "column",
                        "column",
                        reader
                    )

                11 -> fixColumn = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fixColumn",
                        "fix_column",
                        reader
                    )

                12 -> isMaintain = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isMaintain",
                        "is_maintain",
                        reader
                    )

                13 -> maintainDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "maintainDesc",
                        "maintain_desc",
                        reader
                    )
                14 -> version = nullableStringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace so the reader is positioned after this object before
        // construction starts.
        reader.endObject()

        // The parameter types must match ChannelData's fifteen properties in declaration order,
        // then the Int bitmask and the marker type; a mismatch makes getDeclaredConstructor throw.
        // The lookup runs before the missing-property checks, so on the first call it happens even
        // for input that is then rejected.
        val localConstructor: Constructor<ChannelData> = this.constructorRef
            ?: ChannelData::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Each required key that never appeared throws here; the order of these checks decides
        // which missing key is reported when several are absent.
        if (isStopVideo == null) {
            throw Util.missingProperty(
                "isStopVideo",
                "is_stop_video",
                reader
            )
        }

        if (enable == null) {
            throw Util.missingProperty(
                "enable",
                "enable",
                reader
            )
        }

        if (id == null) {
            throw Util.missingProperty(
                "id",
                "_id",
                reader
            )
        }

        if (info == null) {
            throw Util.missingProperty(
                "info",
                "info",
                reader
            )
        }

        if (videoInfo == null) {
            throw Util.missingProperty(
                "videoInfo",
                "video_info",
                reader
            )
        }

        if (date == null) {
            throw Util.missingProperty(
                "date",
                "date",
                reader
            )
        }

        if (fightNo == null) {
            throw Util.missingProperty(
                "fightNo",
                "fight_no",
                reader
            )
        }

        if (groupNo == null) {
            throw Util.missingProperty(
                "groupNo",
                "group_no",
                reader
            )
        }

        if (column == null) {
            throw Util.missingProperty(
                "column",
                "column",
                reader
            )
        }

        if (fixColumn == null) {
            throw Util.missingProperty(
                "fixColumn",
                "fix_column",
                reader
            )
        }

        if (isMaintain == null) {
            throw Util.missingProperty(
                "isMaintain",
                "is_maintain",
                reader
            )
        }

        if (maintainDesc == null) {
            throw Util.missingProperty(
                "maintainDesc",
                "maintain_desc",
                reader
            )
        }

        // mask0 and a null marker fill the last two slots. For bits still set, such as bit 2 when
        // is_open was absent, the constructor ignores the passed null and uses the declared
        // default.
        return localConstructor.newInstance(
            isStopVideo,
            enable,
            isOpen,
            liveUrls,
            id,
            info,
            videoInfo,
            date,
            fightNo,
            groupNo,
            column,
            fixColumn,
            isMaintain,
            maintainDesc,
            version,
            mask0,
            null
        )
    }

    /**
     * Writes every key on every call; whether a null value such as is_open still appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ChannelData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("is_stop_video")
        booleanAdapter.toJson(writer, value.isStopVideo)

        writer.name("enable")
        booleanAdapter.toJson(writer, value.enable)

        writer.name("is_open")
        // The property read here is is_open, while fromJson fills the constructor slot it calls
        // isOpen.
        nullableBooleanAdapter.toJson(writer, value.is_open)

        writer.name("live_urls")
        nullableListOfStringAdapter.toJson(writer, value.liveUrls)

        writer.name("_id")
        stringAdapter.toJson(writer, value.id)

        writer.name("info")
        stringAdapter.toJson(writer, value.info)

        writer.name("video_info")
        stringAdapter.toJson(writer, value.videoInfo)

        writer.name("date")
        stringAdapter.toJson(writer, value.date)

        writer.name("fight_no")
        intAdapter.toJson(writer, value.fightNo)

        writer.name("group_no")
        intAdapter.toJson(writer, value.groupNo)

        writer.name("column")
        intAdapter.toJson(writer, value.column)

        writer.name("fix_column")
        intAdapter.toJson(writer, value.fixColumn)

        writer.name("is_maintain")
        booleanAdapter.toJson(writer, value.isMaintain)

        writer.name("maintain_desc")
        stringAdapter.toJson(writer, value.maintainDesc)

        writer.name("__v")
        // The JSON key __v is filled from property v and may be written as null.
        nullableStringAdapter.toJson(writer, value.v)

        writer.endObject()
    }

    /**
     * Only labels the adapter, for instance in logs and debugging output; it has no effect on
     * parsing or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelData)"
    }
}
