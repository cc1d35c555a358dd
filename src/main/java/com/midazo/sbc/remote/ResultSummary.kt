/*
 * Holds four integer counts, each read from an upper-case JSON key of the same name.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultSummary(
    @Json(name ="MERON")
    val meron:Int,
    @Json(name ="WALA")
    val wala:Int,
    @Json(name ="TIE")
    val tie:Int,
    @Json(name ="CANCEL")
    val cancel:Int
)
