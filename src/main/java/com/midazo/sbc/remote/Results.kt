/*
 * Holds one results entry; fightNo comes from the "fight_no" key and every other property from a
 * key of its own name.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Results(
    @Json(name ="_id")
    val _id:String,
    @Json(name ="fight_no")
    val fightNo:Int,
    @Json(name ="name")
    val name:String,
    @Json(name ="cid")
    val cid:Int,
    @Json(name ="rid")
    val rid:Int,
    @Json(name ="color")
    val color:String
)
