/*
 * Fills one row of a report list from whichever of five report records it is given, writing text,
 * colors and icons straight into views looked up by id. The adapter calls bind for each row. Each
 * record type writes its own set of views, so a row layout must hold the ids that its record type
 * uses. Only rows of the ReportOne type register a click, and that click passes the record to the
 * callback given at construction.
 */
package com.jalritro.fight.screen.report

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.widget.recycler.adapter.ListItem
import app.widget.recycler.holder.BaseViewHolder
import app.core.base.network.onClick
import com.midazo.sbc.R
import com.midazo.sbc.remote.ReportDeposit
import com.midazo.sbc.remote.ReportOne
import com.midazo.sbc.remote.ReportThree
import com.midazo.sbc.remote.ReportTwo
import com.midazo.sbc.remote.ReportWithdraw
import java.text.DecimalFormat

/**
 * onItemClick may be null, and then a tap on a ReportOne row does nothing.
 */
class ReportListViewHolder(itemView: View, private val onItemClick: ((ReportOne) -> Unit)?) :
    BaseViewHolder(itemView) {
    /**
     * Suppresses the lint warning about text built by concatenation and passed to setText, which
     * this method does for the fight number and the amount line.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(item: ListItem) {
        // An item that matches none of these types leaves the row's views as they are.
        when (item) {
            is ReportDeposit -> {
                itemView.findViewById<TextView>(R.id.tv_date).text = item.date
                itemView.findViewById<TextView>(R.id.tv_amount).text = item.amount
                // The old balance goes into tv_result_amount and the new balance into
                // tv_old_balance, which is the opposite of what the ids suggest.
                itemView.findViewById<TextView>(R.id.tv_result_amount).text = item.oldBalance
                itemView.findViewById<TextView>(R.id.tv_old_balance).text = item.newBalance
            }

            is ReportWithdraw -> {
                itemView.findViewById<TextView>(R.id.tv_date).text = item.date
                itemView.findViewById<TextView>(R.id.tv_amount).text = item.amount
                itemView.findViewById<TextView>(R.id.tv_result_amount).text = item.oldBalance
                itemView.findViewById<TextView>(R.id.tv_old_balance).text = item.newBalance
            }

            is ReportOne -> {
                val resultName = item.betName
                // Builds the stake text as amount divided by 1000, then "K", "x" and the payout. A
                // stake of 5000 at payout 2 gives "5Kx2".
                val amount = "${(item.amount / 1000)}K" + "x" + item.payout
                val result = "${(item.amountWin / 1000)}K"
                // A fight number of 12 is shown as "#12".
                itemView.findViewById<TextView>(R.id.tv_fight_no).text = "#${item.fightNo}"
                itemView.findViewById<TextView>(R.id.tv_old_balance).text = item.betName
                // In this row layout, tv_amount shows the date.
                itemView.findViewById<TextView>(R.id.tv_amount).text = item.date
                // A name outside the four listed cases sets no color, so the view keeps the color
                // it had from its last bind.
                when (resultName) {
                    "MERON" -> itemView.findViewById<TextView>(R.id.tv_old_balance).setTextColor(Color.RED)
                    "WALA" -> itemView.findViewById<TextView>(R.id.tv_old_balance).setTextColor(Color.BLUE)
                    "TIE" -> itemView.findViewById<TextView>(R.id.tv_old_balance).setTextColor(ContextCompat.getColor(itemView.context, R.color.draw))
                    "CANCEl" -> itemView.findViewById<TextView>(R.id.tv_old_balance).setTextColor(ContextCompat.getColor(itemView.context, R.color.cancel))
                }
                itemView.findViewById<TextView>(R.id.tv_result_name).text = item.resultName
                // Colors the result by the same four names as the bet name above.
                when (item.resultName) {
                    "MERON" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(Color.RED)
                    "WALA" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(Color.BLUE)
                    "TIE" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.draw))
                    "CANCEl" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.cancel))
                }
                // The full line reads "<stake>Kx<payout>=<win>K", with the win also divided by
                // 1000.
                itemView.findViewById<TextView>(R.id.tv_result_amount).text = "$amount=$result"
                // is_win is compared with true, so both null and false show red.
                itemView.findViewById<TextView>(R.id.tv_result_amount).setTextColor(if (item.is_win == true) Color.BLACK else Color.RED)
                // Registers the tap on the fight number only. The whole record goes to the
                // callback.
                itemView.findViewById<TextView>(R.id.tv_fight_no).onClick { onItemClick?.invoke(item) }
            }

            is ReportTwo -> {
                val resultName = item.name
                itemView.findViewById<TextView>(R.id.tv_fight_no).text = "#${item.fightNo}"
                itemView.findViewById<TextView>(R.id.tv_result_name).text = item.name
                // The group value goes through a string template, so a non-String value also
                // shows.
                itemView.findViewById<TextView>(R.id.tv_group_no).text = "${item.group}"
                itemView.findViewById<TextView>(R.id.tv_amount).text = item.date
                when (resultName) {
                    "MERON" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(Color.RED)
                    "WALA" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(Color.BLUE)
                    "TIE" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.draw))
                    "CANCEl" -> itemView.findViewById<TextView>(R.id.tv_result_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.cancel))
                }
            }

            is ReportThree -> {
                itemView.findViewById<TextView>(R.id.tv_c2).text = item.type
                itemView.findViewById<TextView>(R.id.tv_c3).text = item.date
                // A type other than these three leaves the icon and tv_c4 as they were.
                when (item.type) {
                    "BETTED" -> {
                        itemView.findViewById<ImageView>(R.id.img_c1).setImageResource(R.drawable.bet)
                        // Both branches show the same formatted text and differ only in color: red
                        // for a negative amount, blue otherwise.
                        if (item.amount < 0) {
                            // DecimalFormat "#,###" groups thousands with the default locale's
                            // separator, so -1500 becomes "-1,500".
                            itemView.findViewById<TextView>(R.id.tv_c4).text = DecimalFormat("#,###").format(item.amount)
                            itemView.findViewById<TextView>(R.id.tv_c4).setTextColor(Color.RED)
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_c4).text = DecimalFormat("#,###").format(item.amount)
                            itemView.findViewById<TextView>(R.id.tv_c4).setTextColor(Color.BLUE)
                        }
                    }
                    "DEPOSITED" -> {
                        itemView.findViewById<ImageView>(R.id.img_c1).setImageResource(R.drawable.deposit)
                        itemView.findViewById<TextView>(R.id.tv_c4).text = DecimalFormat("#,###").format(item.amount)
                        itemView.findViewById<TextView>(R.id.tv_c4).setTextColor(if (item.amount < 0) Color.RED else Color.BLUE)
                    }
                    "WITHDREW" -> {
                        itemView.findViewById<ImageView>(R.id.img_c1).setImageResource(R.drawable.withdraw)
                        itemView.findViewById<TextView>(R.id.tv_c4).text = DecimalFormat("#,###").format(item.amount)
                        itemView.findViewById<TextView>(R.id.tv_c4).setTextColor(if (item.amount < 0) Color.RED else Color.BLUE)
                    }
                }
            }
        }
    }
}
