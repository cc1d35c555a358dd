/*
 * Binds one current-bet row and routes its print tap back to the fragment. For CurrentBetData
 * items it shows the fight number, the bet side coloured by its value, the amount and the time.
 * The print button gets a throttled click that runs a click effect and then calls onBetClick.
 * Items of any other type leave the views unchanged.
 */
package com.midazo.sbc.screen.main.cflive.currentbets

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.midazo.sbc.R
import com.midazo.sbc.remote.CurrentBetData
import app.network.ErrorUtils
import app.widget.recycler.adapter.ListItem
import app.widget.recycler.holder.BaseViewHolder
import com.midazo.sbc.util.clickEffect
import io.reactivex.functions.Action

class CurrentBetsListViewHolder(itemView: View, val onBetClick: ((String, String, String, String, String, String, String) -> Unit)?) : BaseViewHolder(itemView) {

    override fun bind(item: ListItem) {
        if (item is CurrentBetData) {
            // For example, fightNo 12 shows "#12".
            itemView.findViewById<TextView>(R.id.txt_fight_no).text = "#" + item.fightNo.toString()
            val winPosition: TextView = itemView.findViewById(R.id.txt_type)
            // Only the four listed strings set a colour; any other value keeps the current text
            // colour, which for a recycled holder is the one set for an earlier row.
            when (item.betting) {
                "TIE"-> winPosition.setTextColor(ContextCompat.getColor(itemView.context,R.color.draw))
                "WALA"-> winPosition.setTextColor(ContextCompat.getColor(itemView.context,R.color.wala))
                "MERON"-> winPosition.setTextColor(ContextCompat.getColor(itemView.context,R.color.meron))
                "CANCEl"-> winPosition.setTextColor(ContextCompat.getColor(itemView.context,R.color.cancel))
            }

            winPosition.text = item.betting
            itemView.findViewById<TextView>(R.id.txt_amount).text = item.amount
            itemView.findViewById<TextView>(R.id.txt_time).text = item.time
            itemView.findViewById<TextView>(R.id.txt_print).apply {
                // The callback runs after the clickEffect completable finishes; when onBetClick is
                // null the tap does nothing beyond the effect.
                ErrorUtils.setThrottledClick(this) {
                    it.clickEffect().subscribe(Action {
                        // The order matches the fragment's lambda: fightNo, betDate, betType,
                        // amount, payout, payoutPrint, id. The time fills betDate, and the amount
                        // fills the next three.
                        onBetClick?.invoke(
                            item.fightNo.toString(),
                            item.time,
                            item.betting,
                            item.amount.toString(),
                            item.amount.toString(),
                            item.amount,
                            item._id
                        )
                    })
                }
            }
        }
    }
}
