/*
 * Holds five optional strings that Gson fills from the keys named in SerializedName rather than
 * from the property names, with value equality and a readable toString.
 */
package com.midazo.sbc.remote

import com.google.gson.annotations.SerializedName

class CurrentBet {

    @SerializedName("_id")
    private var id: String? = null

    @SerializedName("t_meron")
    private var fight: String? = null

    @SerializedName("r_wala")
    private var time: String? = null

    @SerializedName("t_meron_total")
    private var type: String? = null

    @SerializedName("r_wala_total")
    private var amount: String? = null

    /**
     * Two instances are equal only when all five fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentBet) return false

        if (id != other.id) return false
        if (fight != other.fight) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Combines the field hashes with 31 in the same order as equals, each null counting as 0; all
     * null gives 0, and id "a" alone gives 97 × 31^4 = 89581537.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (fight?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrentBet(id=$id, fight=$fight, time=$time, type=$type, amount=$amount)"
    }


}
