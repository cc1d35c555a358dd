/*
 * Applies string values pushed by LiveData to the betting fragment's views, and the constructor's
 * kind picks how each value is read. Kinds 0 and 2 parse a JSON object and show payout_meron and
 * payout_wala only when its currency_type equals the user's; kind 0 also needs the fragment's
 * playStatus to be "true". Kind 1 zeroes both amounts, kind 3 reads per-currency amounts from a
 * JSON array, and kind 4 stores and shows the min and max bet limits. Any other kind does nothing.
 * Every branch uses requireView, so the observer must only fire while the fragment's view exists.
 */
package com.midazo.sbc.screen.main.cflive.Betting

import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import com.midazo.sbc.R
import org.json.JSONArray
import org.json.JSONObject

class ApiResponseObserver<T>(
    private val kind: Int,
    private val fragment: CfBetFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                // The cast works only when the LiveData carries strings; any other value type
                // throws ClassCastException here.
                val payoutUpdate = t as String?
                Log.d("getUpdatePayout","onUpdatePlayerBetting$payoutUpdate")
                // playStatus is compared as text, so only the exact string "true" lets payouts
                // through.
                if (!payoutUpdate.isNullOrEmpty() && fragment.playStatus == "true") {
                    val jsonObject = JSONObject(payoutUpdate)
                    // Payloads for other currencies are skipped, so the shown payouts always
                    // belong to the user's currency.
                    if (jsonObject.getInt("currency_type") == fragment.user.currencyType) {
                        fragment.requireView().findViewById<TextView>(R.id.txtMeronPayout).text = jsonObject.getString("payout_meron")
                        fragment.requireView().findViewById<TextView>(R.id.txtWalaPayout).text = jsonObject.getString("payout_wala")
                    }
                }
            }
            1 -> {
                val resetAmount = t as String?
                Log.d("getResetAmount","onUpdatePlayerBetting$resetAmount")
                // Kind 1 logs the payload but ignores its content and always writes "0" to both
                // amounts.
                fragment.requireView().findViewById<TextView>(R.id.txtMeronAmount).text = "0"
                fragment.requireView().findViewById<TextView>(R.id.txtWalaAmount).text = "0"
            }
            2 -> {
                val updatePayout = t as String?
                Log.d("getUpdatePayout","onUpdatePlayerBetting$updatePayout")
                if (!updatePayout.isNullOrEmpty()) {
                    val jsonObject = JSONObject(updatePayout)
                    if (fragment.user.currencyType == jsonObject.getInt("currency_type")) {
                        fragment.requireView().findViewById<TextView>(R.id.txtMeronPayout).text = jsonObject.getString("payout_meron")
                        fragment.requireView().findViewById<TextView>(R.id.txtWalaPayout).text = jsonObject.getString("payout_wala")
                    }
                }
            }
            3 -> {
                val bettingAmounts = t as String?
                Log.d("onUpdateBettingAmount", "onUpdatePlayerBetting$bettingAmounts")
                if (!bettingAmounts.isNullOrEmpty()) {
                    val jsonArray = JSONArray(bettingAmounts)
                    // The array is indexed by currency type minus one, so currency type 1 reads
                    // element 0. A currency type of 0, or one past the array's end, makes
                    // getJSONObject throw JSONException.
                    fragment.requireView().findViewById<TextView>(R.id.txtMeronAmount).text = jsonArray.getJSONObject(fragment.user.currencyType - 1).getString("meron_amount")
                    fragment.requireView().findViewById<TextView>(R.id.txtWalaAmount).text = jsonArray.getJSONObject(fragment.user.currencyType - 1).getString("wala_amount")
                }
            }
            4 -> {
                val channelInfo = t as String?
                if (!channelInfo.isNullOrEmpty()) {
                    val jsonObject = JSONObject(channelInfo)
                    // The limits are stored on the fragment before display, so txtMax and txtMin
                    // show the same values the fragment holds; a missing key throws JSONException.
                    fragment.minAmount = jsonObject.getInt("amount_min")
                    fragment.maxAmount = jsonObject.getInt("amount_max")
                    fragment.requireView().findViewById<TextView>(R.id.txtMax).text = fragment.formatAmount(fragment.maxAmount)
                    fragment.requireView().findViewById<TextView>(R.id.txtMin).text = fragment.formatAmount(fragment.minAmount)
                }
            }
        }
    }

}
