/*
 * Turns socket event payloads, delivered as strings, into screen updates on a ShareActivity. The
 * branch fixed at construction picks one of four handlers: winner text, channel data decoded with
 * the activity's Moshi instance, a winner taken from a JSON result list, or a formatted balance
 * with a currency sign. Any other branch value ignores updates.
 */
package com.midazo.sbc.app

import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Observer
import com.midazo.sbc.R
import com.midazo.sbc.remote.ChannelData
import org.json.JSONObject
import java.text.DecimalFormat

// branch selects which socket event this observer handles
class SocketResultHandler(private val branch: Int, private val activity: ShareActivity) :
    Observer<String?> {

    /**
     * Runs on each new value. Branch 0 accepts null, but branches 1 to 3 need a non-null value
     * because it!! throws before any parsing.
     */
    override fun onChanged(it: String?) {
        when(branch) {
            0 -> {
                Log.d("Socket", "getResult")
                if (it != null && it.isNotEmpty()) {
                    val winResult = activity.findViewById<TextView>(R.id.txtWinner)
                    winResult.text = it
                } else {
                    val winResult = activity.findViewById<TextView>(R.id.txtWinner)
                    winResult.text = "None"
                }
            }

            1 -> {
                Log.d("Socket", "getUpdateChannelInfo" + it!!)
                if (it.isNotEmpty()) {
                    val adapter = activity.moshi.adapter(ChannelData::class.java)
                    // If Moshi yields null for the payload, nothing is applied to the activity.
                    adapter.fromJson(it)?.let { channelData -> ShareActivity.applyChannelData(activity, channelData) }
                }
            }


            2 -> {
                Log.d("Socket", "getDefinedResultAndChannel" + it!!)
                if (it.isNotEmpty()) {
                    // Only the first entry's name is shown, and an empty array shows None. If the
                    // objCoResult key is missing, org.json throws instead.
                    val results = JSONObject(it).getJSONArray("objCoResult")
                    // if winner has value then update by winner only
                    if (results.length() > 0) {
                        val winResult =
                            activity.findViewById<TextView>(R.id.txtWinner)
                        winResult.text =
                            results.getJSONObject(0)
                                .getString("name")
                    } else {
                        val winResult =
                            activity.findViewById<TextView>(R.id.txtWinner)
                        winResult.text =
                            "None"
                    }
                }
            }
            3 -> {
                Log.d("Socket", "getUpdateUserInfo" + it!!)
                if (it.isNotEmpty()) {
                    val userInfo = JSONObject(it)
                    val myFormatter = DecimalFormat("#,###")
                    // For example, a balance of 1234567 becomes 1,234,567 under a locale that
                    // groups with commas. getInt throws if balance is missing or cannot be read as
                    // an int.
                    val result = myFormatter.format(userInfo.getInt("balance"))
                    // currencyType 1 and 2 each pick their own sign, and any other value falls
                    // through to the last branch.
                    if (activity.userShare.currencyType == 1) {
                        activity.findViewById<TextView>(R.id.tv_amount).text =
                            '$' + result
                    } else if (activity.userShare.currencyType == 2) {
                        activity.findViewById<TextView>(R.id.tv_amount).text =
                            '\u17DB' + result
                    } else {
                        activity.findViewById<TextView>(R.id.tv_amount).text =
                            '\u0E3F' + result
                    }
                }
            }
        }
    }
}
