/*
 * Describes one deposit record with its amount and its old and new balance, all kept as strings,
 * and makes it a ListItem whose item id is its _id field.
 */
package com.midazo.sbc.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.widget.recycler.adapter.ListItem

@JsonClass(generateAdapter = true)
data class ReportDeposit(
        @Json(name = "_id")
        val _id: String,
        @Json(name = "date")
        val date: String,
        @Json(name = "amount")
        val amount: String,
        @Json(name = "old_balance")
        val oldBalance: String,
        @Json(name = "new_balance")
        val newBalance: String
): ListItem() {
    // Hands the record id to the base item type
    override fun getItemId(): String {
        return _id
    }
}
