/*
 * Holds one report entry parsed by Gson; every property is nullable and stays null when its JSON
 * key is absent.
 */
package com.midazo.sbc.remote

import com.google.gson.annotations.SerializedName

data class TodayReport (
    @SerializedName("_id") val id: String?=null,
    @SerializedName("t_meron") val fightBet: String?=null,
    @SerializedName("t_meron_total") val type: String?=null,
    @SerializedName("r_wala_total") val result: String?=null,
    @SerializedName("r_wala") val time: String?=null
)
