/*
 * Switches which section of the statement screen is shown when a tab is clicked. Each listener is
 * built with a fixed tab index and the fragment. On click it shows that tab's indicator and
 * content container and hides the rest. Indicators are set INVISIBLE so they keep their layout
 * space, while unselected containers are set GONE so they collapse.
 */
package com.midazo.sbc.screen.report

import android.view.View
import com.midazo.sbc.R

/**
 * The tab index is fixed when the listener is built, and the clicked view passed to onClick is
 * never read.
 */
class TabSelectListener(private val tab: Int, private val fragment: StatementFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    when (tab) {
      0 -> {
        // fragment.view!! throws NullPointerException if the fragment has no view at the time of
        // the click.
        fragment.view!!.findViewById<View>(R.id.bg_select_deposit).visibility = View.VISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_withdraw).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab1).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab2).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab3).visibility = View.INVISIBLE
        // After each branch exactly one of the five containers is VISIBLE and the other four are
        // GONE.
        fragment.linTabDeposit.visibility = View.VISIBLE
        fragment.linTabWithdraw.visibility = View.GONE
        fragment.linTab1.visibility = View.GONE
        fragment.linTab2.visibility = View.GONE
        fragment.linTab3.visibility = View.GONE
      }
      // Tab 1 selects the withdraw indicator and linTabWithdraw.
      1 -> {
        fragment.view!!.findViewById<View>(R.id.bg_select_deposit).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_withdraw).visibility = View.VISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab1).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab2).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab3).visibility = View.INVISIBLE
        fragment.linTabDeposit.visibility = View.GONE
        fragment.linTabWithdraw.visibility = View.VISIBLE
        fragment.linTab1.visibility = View.GONE
        fragment.linTab2.visibility = View.GONE
        fragment.linTab3.visibility = View.GONE
      }
      // Tab 2 selects the tab1 indicator and linTab1.
      2 -> {
        fragment.view!!.findViewById<View>(R.id.bg_select_deposit).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_withdraw).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab1).visibility = View.VISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab2).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab3).visibility = View.INVISIBLE
        fragment.linTabDeposit.visibility = View.GONE
        fragment.linTabWithdraw.visibility = View.GONE
        fragment.linTab1.visibility = View.VISIBLE
        fragment.linTab2.visibility = View.GONE
        fragment.linTab3.visibility = View.GONE
      }
      // Tab 3 selects the tab2 indicator and linTab2. No branch makes bg_select_tab3 or linTab3
      // visible. Any tab outside 0 to 3 reaches the else branch, which throws
      // NullPointerException.
      3 -> {
        fragment.view!!.findViewById<View>(R.id.bg_select_deposit).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_withdraw).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab1).visibility = View.INVISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab2).visibility = View.VISIBLE
        fragment.view!!.findViewById<View>(R.id.bg_select_tab3).visibility = View.INVISIBLE
        fragment.linTabDeposit.visibility = View.GONE
        fragment.linTabWithdraw.visibility = View.GONE
        fragment.linTab1.visibility = View.GONE
        fragment.linTab2.visibility = View.VISIBLE
        fragment.linTab3.visibility = View.GONE
      }
      else -> throw NullPointerException()
    }
  }
}
