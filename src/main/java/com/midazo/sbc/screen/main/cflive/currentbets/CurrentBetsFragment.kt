/*
 * Shows the user's current bets in a RecyclerView and lets each row be printed. onCreate reads
 * preferences, takes the user from the hosting ShareActivity, builds the view model and picks a
 * currency symbol. onViewCreated depends on those lateinit fields, so it must run after onCreate.
 * It wires the list and the print callback, then observes the view model state and two signals on
 * the shared App view model, each of which triggers a fetch.
 */
package com.midazo.sbc.screen.main.cflive.currentbets

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midazo.sbc.R
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.remote.User
import app.base.BasePrintFragment
import app.resources.PrefHelper
import app.home.bet.CurrentBetViewModel
import app.home.bet.CurrentBetsAdapter

class CurrentBetsFragment : BasePrintFragment(R.layout.fragment_current_bets) {
    /**
     * This shared view model's refreshSignal and statusMessage come from outside the fragment and
     * both lead to a fetch of current bets.
     */
    val appViewState = App.shareViewModel

    companion object {
        const val DEFAULT_FLAG = 0

    }
    lateinit var adapter: CurrentBetsAdapter
    lateinit var user: User
    lateinit var sharePref: PrefHelper

    lateinit var currency: String
    lateinit var currentBetsViewModel: CurrentBetViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentBetsViewModel.fetchCurrentBet()
        adapter = CurrentBetsAdapter()
        val linearLayoutManager = LinearLayoutManager(requireActivity() as? ShareActivity)
        requireView().findViewById<RecyclerView>(R.id.rv_current_bet).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_current_bet).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rv_current_bet).adapter = adapter

        // The row passes seven strings. The user and the channel from preferences are added when
        // the click happens, so a changed channel is used without rebinding.
        adapter.onBetClick = { fightNo, betDate, betType, amount, payout, payoutPrint, id ->
            printBet(user, fightNo, betDate, betType, amount, payout, payoutPrint, id, sharePref.getChannel())
        }
        // The symbol comes from onCreate, e.g. currency type 1 gives "Amount ($)".
        requireView().findViewById<TextView>(R.id.label_amount).text = "Amount ($currency)"
        currentBetsViewModel.fetchCurrentBet()

        currentBetsViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            Log.d("callApi", "current report")
            requireView().findViewById<ProgressBar>(R.id.progressCurrentBets).visibility = if (state.isProgress) View.VISIBLE else View.GONE
            // A null list leaves the adapter's previous list in place, but notifyDataSetChanged
            // still runs on every emission.
            if (state.currentBetsList != null) {
                Log.d("callApi", "currentBetsList")
                adapter.submitList(state.currentBetsList)
            }
            adapter.notifyDataSetChanged()
        })

        appViewState.refreshSignal.observe(viewLifecycleOwner, Observer { shouldRefresh ->
            if (shouldRefresh) {
                currentBetsViewModel.fetchCurrentBet()
                appViewState.setFlag(false)
            }
        })

        // Any statusMessage emission causes a fetch, whatever its value.
        appViewState.statusMessage.observe(viewLifecycleOwner, Observer {
            currentBetsViewModel.fetchCurrentBet()
        })
    }

    override fun refreshData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharePref = App.prefHelper
        // The cast throws ClassCastException if the host activity is not a ShareActivity.
        user = (requireActivity() as ShareActivity).userShare
        currentBetsViewModel = CurrentBetViewModel(App.apiService, App.prefHelper)

        // Types 1, 2 and 3 map to their symbols; any other type gives an empty string, so the
        // label reads "Amount ()".
        currency = when (user.currencyType) {
            1 -> "$"
            2 -> "៛"
            3 -> "฿"
            else -> ""
        }
    }
}
