/*
 * Handles taps on the betting keypad, with the constructor's action index choosing the behaviour.
 * Actions 0 to 6 and 11 add a quick-amount button's value to the fragment's pendingAmount and
 * write the new total into edtBettingAmount. Action 7 trims the field's text, actions 8 and 9 open
 * the bet confirmation for MERON or WALA, and action 10 clears the amount. The running total lives
 * on the fragment, so every listener instance adds to the same value.
 */
package com.midazo.sbc.screen.main.cflive.Betting

import android.view.View
import android.widget.EditText
import com.midazo.sbc.R
import common.app.core.helper.ClickFeedback

class ButtonClickListener(
    private val action: Int,
    private val fragment: CfBetFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action n from 0 to 6 reads buttons[n + 1]: with pendingAmount 50 and
                // buttons[1].amount 100, action 0 stores 150 and shows "150".
                fragment.pendingAmount += fragment.buttons[1].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            1 -> {
                fragment.pendingAmount += fragment.buttons[2].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            2 -> {
                fragment.pendingAmount += fragment.buttons[3].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            3 -> {
                fragment.pendingAmount += fragment.buttons[4].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            4 -> {
                fragment.pendingAmount += fragment.buttons[5].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            5 -> {
                fragment.pendingAmount += fragment.buttons[6].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            6 -> {
                fragment.pendingAmount += fragment.buttons[7].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
            7 -> {
                // Only the field text is trimmed here and pendingAmount keeps its value: "123"
                // becomes "12" on screen while pendingAmount stays 123.
                val amountStr = fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).text.toString()
                // The empty check keeps the substring end index from going to -1.
                if (amountStr.isNotEmpty()) {
                    fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(amountStr.substring(0, amountStr.length - 1))
                }
            }
            8 -> {
                // Tap feedback runs first, then the confirmation opens with the side label and
                // that side's bet id from the fragment.
                ClickFeedback.performFeedback()
                CfBetFragment.showBetConfirm(fragment, "MERON", fragment.meronBetId)
            }
            9 -> {
                ClickFeedback.performFeedback()
                CfBetFragment.showBetConfirm(fragment, "WALA", fragment.walaBetId)
            }
            10 -> {
                // Clearing both the total and the field makes the next quick-amount tap start
                // again from zero.
                fragment.pendingAmount = 0
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText("")
            }
            11 -> {
                // Action 11 is the only one that reads buttons[0].
                fragment.pendingAmount += fragment.buttons[0].amount
                fragment.requireView().findViewById<EditText>(R.id.edtBettingAmount).setText(fragment.pendingAmount.toString())
            }
        }
    }

}
