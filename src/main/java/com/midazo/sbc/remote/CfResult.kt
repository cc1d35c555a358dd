/*
 * Holds one record that Gson reads, with the private fields filled by reflection through the
 * SerializedName keys. Value equality and hashing cover all eleven fields, so two instances read
 * from identical JSON compare equal and can serve as map keys or set entries.
 */
package com.midazo.sbc.remote

import com.google.gson.annotations.SerializedName

class CfResult {

    @SerializedName("_id")
    private var id: String? = null

    @SerializedName("user_id")
    private var userId: String? = null

    @SerializedName("chanel_id")
    private var chanelId: String? = null

    @SerializedName("fight_no")
    private var fightNo: String? = null

    @SerializedName("type_betting")
    private var beetingType: String? = null

    /**
     * This field takes its value from the JSON key date.
     */
    @SerializedName("date")
    private var tWalaTotalAmount: String? = null

    @SerializedName("no")
    private var no: String? = null

    @SerializedName("color")
    private var color: String? = null

    /**
     * The keys cid and rid are read into boxed Int? fields, so a missing value stays null instead
     * of becoming 0.
     */
    @SerializedName("cid")
    private var colunmId: Int? = null

    @SerializedName("rid")
    private var rowId: Int? = null

    @SerializedName("group")
    private var group: String? = null


    /**
     * Compares the fields in declaration order and stops at the first difference. Through Kotlin's
     * != on nullable values, null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CfResult) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (chanelId != other.chanelId) return false
        if (fightNo != other.fightNo) return false
        if (beetingType != other.beetingType) return false
        if (tWalaTotalAmount != other.tWalaTotalAmount) return false
        if (no != other.no) return false
        if (color != other.color) return false
        if (colunmId != other.colunmId) return false
        if (rowId != other.rowId) return false
        if (group != other.group) return false

        return true
    }

    /**
     * Folds each field's hash into result with the multiplier 31, counting null as 0, in the same
     * order equals uses. For example, with only id and group set, the result is id.hashCode()
     * times 31 to the tenth power plus group.hashCode(), with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (chanelId?.hashCode() ?: 0)
        result = 31 * result + (fightNo?.hashCode() ?: 0)
        result = 31 * result + (beetingType?.hashCode() ?: 0)
        result = 31 * result + (tWalaTotalAmount?.hashCode() ?: 0)
        result = 31 * result + (no?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (colunmId?.hashCode() ?: 0)
        result = 31 * result + (rowId?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "CfResult(" +
                "id=$id, " +
                "userId=$userId, " +
                "chanelId=$chanelId, " +
                "fightNo=$fightNo, " +
                "beetingType=$beetingType, " +
                "tWalaTotalAmount=$tWalaTotalAmount, " +
                "no=$no, " +
                "color=$color, " +
                "colunmId=$colunmId, " +
                "rowId=$rowId, " +
                "group=$group" +
                ")"
    }

}
