/*
 * Shows today's report as a vertical list. A RecyclerView is bound to a TodayReportAdapter and fed
 * by a TodayReportViewModel built from the app's shared API service and preferences. The state is
 * observed before the fetch starts, so the fetched list reaches the adapter.
 */
package com.midazo.sbc.screen.main.cflive.today

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.today.TodayReportAdapter
import app.home.today.TodayReportViewModel
import com.midazo.sbc.R
import com.midazo.sbc.app.App

// The main screen's second page: today's bets with their results.
class TodayReportFragment : Fragment(R.layout.fragment_today_report) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = TodayReportAdapter()
        view.findViewById<RecyclerView>(R.id.rv_today_report).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // A new view model is built on every onViewCreated, so each new view triggers a fresh
        // fetch.
        val viewModel = TodayReportViewModel(App.apiService, App.prefHelper)
        // A null list in the state leaves the adapter's current list as it was.
        viewModel.state.observe(viewLifecycleOwner) { state -> state.todayReportList?.let { adapter.submitList(it) } }
        viewModel.fetchTodayReport()
    }
}
