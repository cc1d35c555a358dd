/*
 * Builds the main screen's body. It inflates the layout, fills its pager from MainPagerAdapter,
 * and wires two buttons that ask the hosting ShareActivity to open the betting or result screen.
 * Both buttons navigate through ShareActivity.open, so the fragment expects a ShareActivity as
 * host.
 */
package com.midazo.sbc.screen.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.MainPagerAdapter
import com.midazo.sbc.R
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.main.cflive.Betting.CfBetFragment
import com.midazo.sbc.screen.main.cflive.result.CfResultFragment

// The main screen's body under ShareActivity's header.
class MainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        val activity = requireActivity() as ShareActivity
        view.findViewById<ViewPager2>(R.id.view_pager).adapter = MainPagerAdapter(activity)
        // Each tap builds a new fragment instance, so nothing carries over from an earlier visit.
        view.findViewById<View>(R.id.btn_bet).setOnClickListener { activity.open(CfBetFragment()) }
        view.findViewById<View>(R.id.btn_result).setOnClickListener { activity.open(CfResultFragment()) }
    }
}
