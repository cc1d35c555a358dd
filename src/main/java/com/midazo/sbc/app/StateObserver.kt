/*
 * Routes HomeViewModel results into ShareActivity: one class serves both the channel and the user
 * LiveData, and the index passed at construction picks the branch.
 */
package com.midazo.sbc.app

import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import app.home.MainDataState
import com.google.android.material.button.MaterialButton
import com.midazo.sbc.R
import java.text.DecimalFormat

// index 0 handles the channel state, index 1 the user state
class StateObserver(val index: Int, val owner: ShareActivity
) :
    Observer<Any?> {
    /**
     * Each branch casts the value to MainDataState, so a null value or another type throws, as
     * does any index other than 0 or 1. A result that is not successful, or carries no data,
     * changes nothing.
     */
    override fun onChanged(value: Any?) {
        when(index) {
            0 -> {
                val data = value as MainDataState
                Log.d("stateChannel", data.toString())
                when {
                    data.isChannelSuccess -> {
                        data.channelInfo?.let {
                            // Only a successful state with channel data reaches applyChannelData,
                            // which updates the fight number, the betting button and the shared
                            // model.
                            ShareActivity.applyChannelData(
                                owner,
                                it
                            )
                        }
                    }
                }
            }
            1 -> {
                val data = value as MainDataState
                Log.d("stateUser", data.toString())
                when {
                    data.isUserSuccess -> {
                        data.userInfo?.let { user ->
                            owner.also {
                                    Log.d("stateUser", user.toString())
                                    val amountView = it.findViewById<TextView>(R.id.tv_amount)
                                    val formatBalance = DecimalFormat("#,###").format(user.accountBalances)
                                    // The symbol comes from owner.userShare, the user read in
                                    // onCreate, and is placed before the amount. For example, type
                                    // 2 with balance 5000 gives "៛5,000", and any type other than
                                    // 1 or 2 gets ฿.
                                    val currencySymbol = when {
                                        it.userShare.currencyType == 1 -> '$'
                                        it.userShare.currencyType == 2 -> '៛'
                                        else -> '฿'
                                    }
                                    amountView.text = "$currencySymbol$formatBalance"
                                    it.findViewById<MaterialButton>(R.id.btnBettingStatus).isActivated = true
                            }
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

}
