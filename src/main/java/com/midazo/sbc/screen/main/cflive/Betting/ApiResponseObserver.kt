package com.midazo.sbc.screen.main.cflive.Betting

import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import com.midazo.sbc.R
import org.json.JSONArray
import org.json.JSONObject

class ApiResponseObserver<T>(
    private val kind: Int,
    private val target: Any
) : Observer<T> {

    private val fragment: CfBetFragment
        get() = target as CfBetFragment

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                val timerUpdate = t as String?
                Log.d("getUpdatePayout","onUpdatePlayerBetting$timerUpdate")
                if (!timerUpdate.isNullOrEmpty() && fragment.playStatus == "true") {
                    val jsonObject = JSONObject(timerUpdate)
                    if (jsonObject.getInt("currency_type") == fragment.user.currencyType) {
                        fragment.requireView().findViewById<TextView>(R.id.txtMeronPayout).text = jsonObject.getString("payout_meron")
                        fragment.requireView().findViewById<TextView>(R.id.txtWalaPayout).text = jsonObject.getString("payout_wala")
                    }
                }
            }
            1 -> {
                val resetTimer = t as String?
                Log.d("getResetAmount","onUpdatePlayerBetting$resetTimer")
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
                val meronAmount = t as String?
                Log.d("onUpdateBettingAmount", "onUpdatePlayerBetting$meronAmount")
                if (!meronAmount.isNullOrEmpty()) {
                    val jsonArray = JSONArray(meronAmount)
                    fragment.requireView().findViewById<TextView>(R.id.txtMeronAmount).text = jsonArray.getJSONObject(fragment.user.currencyType - 1).getString("meron_amount")
                    fragment.requireView().findViewById<TextView>(R.id.txtWalaAmount).text = jsonArray.getJSONObject(fragment.user.currencyType - 1).getString("wala_amount")
                }
            }
            4 -> {
                val maximumBet = t as String?
                if (!maximumBet.isNullOrEmpty()) {
                    val jsonObject = JSONObject(maximumBet)
                    fragment.minAmount = jsonObject.getInt("amount_min")
                    fragment.maxAmount = jsonObject.getInt("amount_max")
                    fragment.requireView().findViewById<TextView>(R.id.txtMax).text = fragment.formatAmount(fragment.maxAmount)
                    fragment.requireView().findViewById<TextView>(R.id.txtMin).text = fragment.formatAmount(fragment.minAmount)
                }
            }
        }
    }

}
