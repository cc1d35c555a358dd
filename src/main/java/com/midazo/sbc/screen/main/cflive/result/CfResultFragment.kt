/*
 * Shows a 6-row by 20-column grid of result markers and four summary counters, filled from two
 * sources: one API request made through this fragment's own StatusViewModel, and JSON strings
 * pushed into the shared App view model. Both paths turn each result's rid and cid into a grid
 * index, shifting columns left by an offset derived from the shared channel data. The same 120
 * ResultItem objects are changed in place and resubmitted to the adapter. prevCount lets the two
 * paths decide when stale markers must be wiped. Views are found through an id cache that is
 * emptied when the view is destroyed.
 */
package com.midazo.sbc.screen.main.cflive.result

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.midazo.sbc.R
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.remote.ResultSummary
import com.midazo.sbc.remote.Results
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.base.BasePrintFragment
import app.home.adapter.ResultAdapter
import app.home.adapter.ResultItem
import app.home.status.ResultsConsumer
import app.home.status.ResultsErrorConsumer
import app.home.status.StatusViewModel
import app.home.status.ResultViewState
import app.widget.SpacingItemDecoration
import com.midazo.sbc.util.clickEffect

class CfResultFragment : BasePrintFragment(R.layout.fragment_cf_result) {

    companion object {
        const val zeroValue = 0
    }

    /**
     * Holds exactly 120 items once onViewCreated runs, indexed as row * 20 + column; the observers
     * replace contents but keep that size.
     */
    lateinit var resultItems: MutableList<ResultItem>
    lateinit var resultAdapter: ResultAdapter
    lateinit var itemDecoration: SpacingItemDecoration
    private lateinit var cfResultViewModel: StatusViewModel

    private var closeButton: MaterialButton? = null

    /**
     * Count of leading columns hidden from the grid: a result is drawn only when its cid is
     * greater than this, landing at column cid - offset - 1.
     */
    private var offset = 0
    /**
     * Offset at which the API-state observer last rebuilt the grid; both observers compare it with
     * offset to decide whether to clear old markers first.
     */
    private var prevCount = 0
    /**
     * Both default to 20, so offset stays 0 until channel data arrives.
     */
    private var totalColumns = 20
    private var fixedColumns = 20
    /**
     * Created lazily on the first lookup and cleared in onDestroyView and refreshData, so views
     * from an old view hierarchy are not handed back.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns the cached view for id, else searches the current fragment view and caches only
     * non-null hits; returns null when the fragment has no view.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        val cached = viewCache!![id]
        if (cached != null) return cached
        val root = view ?: return null
        val found = root.findViewById<View>(id)
        if (found != null) viewCache!![id] = found
        return found
    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }
    private val gson = Gson()
    /**
     * Shared state that supplies resultJson and channelData and receives the last result id.
     */
    private val appCache = App.shareViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The divider is required to be non-null; its color is combined with gray 800 using ADD
        // mode.
        itemDecoration = SpacingItemDecoration(requireContext(), 2).apply {
            divider!!.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), R.color.color_gray_800), PorterDuff.Mode.ADD)
        }
        resultAdapter = ResultAdapter()
        // Placeholder grid of 120 white cells, which fills six full rows of the 20-span
        // GridLayoutManager set below.
        resultItems = ArrayList()
        (0..119).forEach { i ->
            resultItems.add(ResultItem(i, "cir-white"))
        }

        (findCachedView(R.id.rv_point) as RecyclerView).addItemDecoration(itemDecoration)
        (findCachedView(R.id.rv_point) as RecyclerView).setHasFixedSize(true)
        (findCachedView(R.id.rv_point) as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 20)
        (findCachedView(R.id.rv_point) as RecyclerView).adapter = resultAdapter
        resultAdapter.submitList(resultItems)
        (findCachedView(R.id.txt_blue) as TextView).text = zeroValue.toString()
        (findCachedView(R.id.txt_cancel) as TextView).text = zeroValue.toString()
        (findCachedView(R.id.txt_green) as TextView).text = zeroValue.toString()
        (findCachedView(R.id.txt_red) as TextView).text = zeroValue.toString()

        // Starts the request only when no request is marked in progress, so recreating the view
        // during a running call does not issue a second one; the state is updated before
        // subscribing.
        cfResultViewModel._state.run {
            if (!value!!.isProgress) {
                value = ResultViewState.`copy$default`(value!!, false, false, true, null, null, null, 59)
                // The subscription is kept by the view model; the 60-second timeout turns a hung
                // call into an error, the work runs on the IO scheduler and the consumers get
                // results on the main thread.
                cfResultViewModel.addDisposable(cfResultViewModel.apiService.getResult()
                        .timeout(60, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultsConsumer(cfResultViewModel), ResultsErrorConsumer(cfResultViewModel))
                )
            }
        }

        // Runs for every state emission, including the progress one; only successful states touch
        // the grid.
        cfResultViewModel.state.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            Log.d("dataxzsd", "data live${it.toString()}")
            if (it.isSuccess) {
                offset = totalColumns - fixedColumns
                // If channel data raised the offset above the one the grid was last built for, old
                // markers sit in the wrong columns, so every cell is reset to white before
                // redrawing.
                if (offset > prevCount) {
                    resultItems.clear()
                    (0..119).forEach { i -> resultItems.add(ResultItem(i, "cir-white", "")) }
                    prevCount = offset
                }
                val listData = it.resultList
                if (listData != null && listData.isNotEmpty()) {
                    // The first entry's name is stored as the last result id and must be non-null.
                    appCache.setLastResultId(it.resultList!![0].name!!)
                    val count = listData.size
                    (0 until count).forEach { i ->
                        var rowIndex = listData[i].rid!!
                        val columnIndex = listData[i].cid!!
                        if (columnIndex > offset) {
                            // map the result's row and column onto the 20-column grid
                            val valueResultPoint = if (rowIndex == 1) --rowIndex * 19 else --rowIndex * 20
                            // Example with offset 5: rid 3 and cid 25 give (3-1)*20 = 40 plus
                            // 25-5-1 = 19, so index 59. rid 1 gives 0 in either branch. Indexes
                            // outside 0..119 are dropped.
                            val indexResult = valueResultPoint + (columnIndex - offset - 1)
                            if (indexResult in 0..119) {
                                resultItems[indexResult].color = listData[i].color!!
                                resultItems[indexResult].text = listData[i].fightNo.toString()
                            }
                        }
                    }
                    // Items were changed in place and the same list is resubmitted, so a full
                    // refresh is requested to make the grid rebind them.
                    resultAdapter.submitList(resultItems)
                    resultAdapter.notifyDataSetChanged()
                    (findCachedView(R.id.txt_blue) as TextView).text = it.resultSummary?.wala.toString()
                    (findCachedView(R.id.txt_cancel) as TextView).text = it.resultSummary?.cancel.toString()
                    (findCachedView(R.id.txt_green) as TextView).text = it.resultSummary?.tie.toString()
                    (findCachedView(R.id.txt_red) as TextView).text = it.resultSummary?.meron.toString()
                }
            }
        })
        (activity as? ShareActivity)?.let {
            // Runs only under ShareActivity, where the toolbar icon group is hidden and the close
            // button is wired; under any other activity the button gets no listener.
            it.groupToolbarIcons.visibility = View.GONE
            closeButton = view.findViewById<MaterialButton>(R.id.btn_close)
            closeButton!!.setOnClickListener(CloseClickListener(it))
        }


        // Null or empty strings are ignored; a malformed string, or one lacking objCoResult or
        // objSummaryCoResult, makes JSONObject throw.
        appCache.resultJson.observe(viewLifecycleOwner, androidx.lifecycle.Observer { jsonString ->
            if (!jsonString.isNullOrEmpty()) {
                // The reverse of the state path's check: when the grid was last rebuilt for a
                // larger offset than the current one, it is cleared and offset is raised to
                // prevCount.
                if (prevCount > offset) {
                    resultItems.clear()
                    (0..119).forEach { i -> resultItems.add(ResultItem(i, "cir-white")) }
                    offset = prevCount
                }
                val jObject = JSONObject(jsonString)
                val jArray = jObject.getJSONArray("objCoResult")
                val jSummary = jObject.getJSONObject("objSummaryCoResult")
                val summaryType: Type = object : TypeToken<ResultSummary>() {}.type
                // The counters are set before the array is checked, so an empty result array still
                // updates them; wala goes to the blue label, tie to green and meron to red.
                val summary = gson.fromJson<ResultSummary>(jSummary.toString(), summaryType)
                (findCachedView(R.id.txt_blue) as TextView).text = summary.wala.toString()
                (findCachedView(R.id.txt_cancel) as TextView).text = summary.cancel.toString()
                (findCachedView(R.id.txt_green) as TextView).text = summary.tie.toString()
                (findCachedView(R.id.txt_red) as TextView).text = summary.meron.toString()

                if (jArray.length() > 0) {
                    val listData = gson.fromJson<List<Results>>(jArray.toString(), object : TypeToken<List<Results>>() {}.type)
                    appCache.setLastResultId(listData[0].name!!)
                    var rowIndex: Int
                    var columnIndex: Int
                    var j = 0
                    val count = listData.size
                    while (j < count) {
                        rowIndex = listData[j].rid!!
                        columnIndex = listData[j].cid!!
                        val valueResultPoint = if (rowIndex == 1) --rowIndex * 19 else --rowIndex * 20
                        // Same mapping as the state path, written as cid - (offset + 1). With
                        // offset 0, rid 2 and cid 20 give 20 + 19 = 39.
                        val indexResult = valueResultPoint + (columnIndex - (offset + 1))
                        if (columnIndex > offset && indexResult in 0..119) {
                            resultItems[indexResult].color = listData[j].color!!.toString()
                            resultItems[indexResult].text = listData[j].fightNo.toString()
                        }
                        j++
                    }
                    resultAdapter.submitList(resultItems)
                    resultAdapter.notifyDataSetChanged()
                }
            }
        })

        // observe ChannelData from the shared view model
        appCache.channelData.observe(viewLifecycleOwner) { ch ->
            if (ch != null) {
                // Only the offset changes here; the grid is not redrawn until the next state or
                // JSON update.
                totalColumns = ch.column
                fixedColumns = ch.fixColumn
                offset = totalColumns - fixedColumns
            }
        }

    }
    /**
     * Drops only the cached views, so the next findCachedView searches the view tree again; the
     * grid data is left as it is.
     */
    override fun refreshData() {
        viewCache?.clear()
    }
    /**
     * Closes the screen through the host activity's back handling once the click effect emits.
     */
    private class CloseClickListener(private val activity: ShareActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            view!!.clickEffect().subscribe {
                activity.onBackPressed()
            }
        }
    }
    /**
     * The view model is built directly, before super.onCreate, so it exists before any view
     * callback runs; it lives only as long as this fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        cfResultViewModel = StatusViewModel(
                App.apiService,
                App.prefHelper
        )
        super.onCreate(savedInstanceState)
    }


}
