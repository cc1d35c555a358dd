/*
 * Shows a tabbed report screen with deposit, withdraw, two paged report lists and a statement
 * list, each in its own RecyclerView. onCreate resolves the user and a currency symbol.
 * onViewCreated binds the views, tab listeners and adapters, then requests the first page of the
 * deposit, withdraw and both report feeds. Deposit and withdraw results go to consumer classes
 * that are handed this fragment. The two report feeds are handled inline by loadReportOne and
 * loadReportTwo, which append pages and keep a page counter, total and loading flag that scroll
 * listeners read. Every subscription sits in one CompositeDisposable that is cleared when the view
 * is destroyed.
 */
package com.midazo.sbc.screen.report

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePrintFragment
import app.network.ErrorUtils
import app.report.statement.DepositErrorConsumer
import app.report.statement.DepositResponseConsumer
import app.report.statement.WithdrawErrorConsumer
import app.report.statement.WithdrawResponseConsumer
import com.jalritro.fight.screen.report.Type
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.GsonBuilder
import com.midazo.sbc.R
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.remote.ReportBody
import com.midazo.sbc.remote.ReportDeposit
import com.midazo.sbc.remote.ReportOne
import com.midazo.sbc.remote.ReportTwo
import com.midazo.sbc.remote.ReportWithdraw
import com.midazo.sbc.remote.User
import app.data.report.common.repository.ReportRepository
import app.data.report.common.adapter.ReportAdapter
import app.resources.AppPreferences
import app.resources.PrefHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class StatementFragment : BasePrintFragment(R.layout.fragment_statement) {

    /**
     * Paging state for the first report list. tab1Page is the next page to ask for: it is raised
     * when a request starts and lowered again if it fails. tab1Total is the server's row count,
     * and tab1Loading stops the scroll listener from starting overlapping requests.
     */
    private var tab1Page = 1
    private var tab1Total = 0
    private var tab1Loading = false

    /**
     * Same paging state for the second report list, kept by loadReportTwo.
     */
    private var tab2Page = 1
    private var tab2Total = 0
    private var tab2Loading = false

    /**
     * Rows per request, passed as the first ReportBody argument for every feed here.
     */
    private val pageSize = 50

    /**
     * Next deposit and withdraw page numbers. They are public and the consumer classes receive
     * this fragment, so code outside this file can read or change them.
     */
    var depositPage = 1
    var withdrawPage = 1

    private lateinit var btnClose: MaterialButton

    lateinit var sharePref: PrefHelper

    @JvmField internal var deposits: List<ReportDeposit> = ArrayList()
    @JvmField internal var withdraws: List<ReportWithdraw> = ArrayList()

    internal lateinit var depositAdapter: ReportAdapter
    internal lateinit var withdrawAdapter: ReportAdapter
    private lateinit var tab1Adapter: ReportAdapter
    private lateinit var tab2Adapter: ReportAdapter
    private lateinit var statementAdapter: ReportAdapter

    private lateinit var rvTabDeposit: RecyclerView
    private lateinit var rvTabWithdraw: RecyclerView
    private lateinit var rvTab1: RecyclerView
    private lateinit var rvTab2: RecyclerView
    private lateinit var rvTab3: RecyclerView

    /**
     * Rows gathered so far for the two report feeds. Each successful page is appended with
     * concatLists into a new list, which is then submitted to the adapter.
     */
    private var reportOneItems: List<ReportOne> = ArrayList()
    private var reportTwoItems: List<ReportTwo> = ArrayList()

    private lateinit var depositLayoutManager: LinearLayoutManager
    private lateinit var withdrawLayoutManager: LinearLayoutManager
    private lateinit var layoutManager1: LinearLayoutManager
    private lateinit var layoutManager2: LinearLayoutManager


    /**
     * Tab content containers. They are internal so TabSelectListener, which gets a tab index and
     * this fragment, can switch them.
     */
    internal lateinit var linTabDeposit: LinearLayoutCompat
    internal lateinit var linTabWithdraw: LinearLayoutCompat
    internal lateinit var linTab1: LinearLayoutCompat
    internal lateinit var linTab2: LinearLayoutCompat
    internal lateinit var linTab3: LinearLayoutCompat


    private val apiService = App.apiService
    // the screen's requests, disposed with its view
    private val disposables = CompositeDisposable()

    lateinit var user: User

    /**
     * Reads a user from the stored JSON, then replaces it with the host activity's userShare. The
     * host must be a ShareActivity; the hard cast throws otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharePref = App.prefHelper
        val gson = GsonBuilder()

        val jsonUser: String? = AppPreferences.preferences.getString("user_key", null)
        user = gson.create().fromJson(jsonUser, User::class.java)

        val repo = ReportRepository(App.apiService, App.prefHelper)
        val activity = requireActivity() as ShareActivity
        user = activity.userShare
        // Maps currencyType to a symbol: for example, 2 gives "៛", and any value other than 1, 2
        // or 3 gives an empty string.
        currency = when (user.currencyType) {
            1 -> "$"
            2 -> "៛"
            3 -> "฿"
            else -> ""
        }
    }

    /**
     * Set in onCreate and first read in onViewCreated. Reading it before onCreate throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var currency: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as? ShareActivity)?.apply {
            groupToolbarIcons.visibility = View.GONE
            layCfStatus.visibility = View.GONE
            btnClose = view.findViewById(R.id.btn_close)
            btnClose.setOnClickListener(BackClickListener(this))
        }

        // Adds the symbol to each amount column header, e.g. "Amount ($)" for currency type 1.
        requireView().findViewById<MaterialTextView>(R.id.tvDepAmount).text = "Amount ($currency)"
        requireView().findViewById<MaterialTextView>(R.id.tvWithAmount).text = "Amount ($currency)"
        requireView().findViewById<TextView>(R.id.tvReportAmount).text = "Amount ($currency)"
        requireView().findViewById<MaterialTextView>(R.id.tvStatementAmount).text = "Amount ($currency)"

        linTabDeposit = view.findViewById(R.id.lin_tab_deposit)
        linTabWithdraw = view.findViewById(R.id.lin_tab_withdraw)
        linTab1 = view.findViewById(R.id.lin_tab_1)
        linTab2 = view.findViewById(R.id.lin_tab_2)
        linTab3 = view.findViewById(R.id.lin_tab_3)

        rvTabDeposit = view.findViewById(R.id.rv_tb_deposit)
        rvTabWithdraw = view.findViewById(R.id.rv_tb_withdraw)
        rvTab1 = view.findViewById(R.id.rv_tb1)
        rvTab2 = view.findViewById(R.id.rv_tb2)
        rvTab3 = view.findViewById(R.id.rv_tb3)

        // Tab indices 0 to 3 tell TabSelectListener which tab each header shows.
        requireView().findViewById<LinearLayoutCompat>(R.id.linMainTabDeposit).setOnClickListener(TabSelectListener(0, this))
        requireView().findViewById<LinearLayoutCompat>(R.id.linMainTabWithdraw).setOnClickListener(TabSelectListener(1, this))
        requireView().findViewById<LinearLayoutCompat>(R.id.linTabMainStatement).setOnClickListener(TabSelectListener(2, this))
        requireView().findViewById<LinearLayoutCompat>(R.id.linTabResult).setOnClickListener(TabSelectListener(3, this))


        // Each list gets its own adapter and LinearLayoutManager. setHasFixedSize tells
        // RecyclerView that changes to the adapter's contents do not resize the view.
        depositAdapter = ReportAdapter(Type.DEPOSIT)
        rvTabDeposit.setHasFixedSize(true)
        depositLayoutManager = LinearLayoutManager(context)
        rvTabDeposit.layoutManager = depositLayoutManager
        rvTabDeposit.adapter = depositAdapter


        withdrawAdapter = ReportAdapter(Type.DEPOSIT)
        rvTabWithdraw.setHasFixedSize(true)
        withdrawLayoutManager = LinearLayoutManager(context)
        rvTabWithdraw.layoutManager = withdrawLayoutManager
        rvTabWithdraw.adapter = withdrawAdapter


        tab1Adapter = ReportAdapter(Type.WIN)
        rvTab1.setHasFixedSize(true)
        layoutManager1 = LinearLayoutManager(context)
        rvTab1.layoutManager = layoutManager1
        rvTab1.adapter = tab1Adapter
        // Item clicks in the first report list go to StatementFragmentInitClosure, which is given
        // this fragment.
        tab1Adapter.onItemClick = StatementFragmentInitClosure(this)

        tab2Adapter = ReportAdapter(Type.WIN_LOST)
        rvTab2.setHasFixedSize(true)
        layoutManager2 = LinearLayoutManager(context)
        rvTab2.layoutManager = layoutManager2
        rvTab2.adapter = tab2Adapter

        statementAdapter = ReportAdapter(Type.STATEMENT)
        rvTab3.setHasFixedSize(true)
        rvTab3.layoutManager = LinearLayoutManager(context)
        rvTab3.adapter = statementAdapter

        // Load deposits
        val query1 = ReportBody(pageSize, depositPage, "", "")
        // The body is built with page 1, and the counter is then raised at once. This way
        // depositPage already holds the next page number when the response arrives.
        depositPage++
        disposables.add(
            apiService.getReportDeposit(query1)
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DepositResponseConsumer(this), DepositErrorConsumer(this))
        )

        // Load withdraws
        val query2 = ReportBody(pageSize, withdrawPage, "", "")
        // Same order as for deposits: the body uses the current page, then the counter moves on.
        withdrawPage++
        disposables.add(
            apiService.getReportWithdraw(query2)
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WithdrawResponseConsumer(this), WithdrawErrorConsumer(this))
        )

        // Unlike the deposit path, these methods raise tab1Page and tab2Page themselves, so the
        // caller passes the current value.
        loadReportOne(ReportBody(pageSize, tab1Page, "", ""))
        loadReportTwo(ReportBody(pageSize, tab2Page, "", ""))

        // Runs on every scroll event, whatever the scroll position. It requests tab1Page only when
        // nothing is in flight and fewer rows are held than tab1Total. Example: with a total of
        // 120, page 2 is requested at 50 rows and page 3 at 100 rows, and requests stop at 120.
        // Before the first response tab1Total is 0, so scrolling asks for nothing.
        rvTab1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount: Int = tab1Adapter.itemCount
                if (!tab1Loading && totalItemCount < tab1Total) {
                    loadReportOne(ReportBody(pageSize, tab1Page, "", ""))
                }
            }
        })

        // Same rule for the second list, using tab2Page and tab2Total.
        rvTab2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount: Int = tab2Adapter.itemCount
                if (!tab2Loading && totalItemCount < tab2Total) {
                    loadReportTwo(ReportBody(pageSize, tab2Page, "", ""))
                }
            }
        })
    }

    /**
     * clear() disposes in-flight requests, so their callbacks, which call requireView, do not run
     * after the view is gone. It also leaves the container usable if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Deliberately empty override of BasePrintFragment's hook.
     */
    override fun refreshData() {}

    /**
     * Marks the list as loading and advances tab1Page before sending, so the next scroll asks for
     * the following page. Both callbacks hide the progress bar. Only a resultCode of "1" stores
     * the total and appends the rows. Any other code, or any error, clears the loading flag and
     * rolls the page back.
     */
    fun loadReportOne(data: ReportBody) {
        tab1Loading = true
        tab1Page += 1

        disposables.add(
            apiService.getReportOne(data)
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                        if (result.resultCode == "1") {
                            // page number from the response is read but not kept
                            result.data.page
                            tab1Total = result.data.totalRows
                            // Builds a new combined list instead of changing the old one, so each
                            // submitList call receives a different instance.
                            reportOneItems = concatLists(reportOneItems, result.data.reports)
                            tab1Adapter.submitList(reportOneItems)
                            tab1Loading = false
                        } else {
                            tab1Loading = false
                            // Rollback example: tab1Page was 3 when the call started and became 4.
                            // After a failure it is back at 3, so the next scroll retries page 3.
                            tab1Page -= 1
                            result.message.description
                        }
                    },
                    { error ->
                        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                        tab1Loading = false
                        tab1Page -= 1
                        // The error is passed to ErrorUtils after the paging state has been reset.
                        ErrorUtils.handleError(error)
                    }
                )
        )
    }

    /**
     * Same flow as loadReportOne, but for the second list. It is private and reads rows from
     * result.data.results.
     */
    private fun loadReportTwo(data: ReportBody) {
        tab2Loading = true
        tab2Page += 1

        disposables.add(
            apiService.getReportTwo(data)
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                        if (result.resultCode == "1") {
                            // page number from the response is read but not kept
                            result.data.page
                            tab2Total = result.data.totalRows
                            reportTwoItems = concatLists(reportTwoItems, result.data.results)
                            // The new combined list replaces the adapter's contents. Rows from
                            // earlier pages stay because they were carried into it.
                            tab2Adapter.submitList(reportTwoItems)
                            tab2Loading = false
                        } else {
                            tab2Loading = false
                            tab2Page -= 1
                            result.message.description
                        }
                    },
                    { error ->
                        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                        tab2Loading = false
                        tab2Page -= 1
                        ErrorUtils.handleError(error)
                    }
                )
        )
    }

    /**
     * Flattens the lists in argument order, so existing rows come before the new page. With no
     * arguments it returns an empty list.
     */
    fun <T> concatLists(vararg lists: List<T>): List<T> {
        return lists.toList().flatten()
    }
}
