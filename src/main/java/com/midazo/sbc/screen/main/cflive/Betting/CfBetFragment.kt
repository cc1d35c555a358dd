/*
 * Runs a betting screen that shows the amount limits, the totals and payouts for two sides, and a
 * bet button for each side. When the view is created, it starts two Rx requests through
 * MasterViewModel for the betting types and the amount-button labels, unless a request is already
 * running. It then observes the view model's LiveData states and several shared app streams, which
 * update labels, the two bet IDs, the limits and whether the bet buttons are enabled.
 * showBetConfirm reads the typed amount, disables both bet buttons and opens a dialog that cannot
 * be cancelled; its Yes and No listeners decide what happens next. View lookups go through a cache
 * that refreshData empties on start and when the view is destroyed, and onDestroy clears the Rx
 * subscriptions.
 */
package com.midazo.sbc.screen.main.cflive.Betting

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.base.BasePrintFragment
import app.betting.state.BetViewState
import app.betting.state.BettingErrorConsumer2
import app.betting.state.BettingTypeConsumer
import app.betting.state.BettingTypeMasterState
import app.betting.state.BtnMasterState
import app.betting.state.ButtonErrorConsumer
import app.betting.state.ButtonResponseConsumer
import app.betting.state.CreateBettingClickListener
import app.betting.state.EnableBetButtonsListener
import app.betting.state.MasterViewModel
import app.betting.state.WeightViewState
import app.resources.AppPreferences
import app.resources.PrefHelper
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.midazo.sbc.R
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.remote.BtnData
import com.midazo.sbc.remote.ChannelData
import com.midazo.sbc.remote.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Extends BasePrintFragment, whose printBet is called after a successful bet when the
 * "autoPrintKey" preference is true.
 */
class CfBetFragment : BasePrintFragment(R.layout.fragment_cf_betting) {
    /**
     * Set in onCreate and read when printing, to get the channel.
     */
    lateinit var sharePref : PrefHelper
    /**
     * Built directly in onCreate, so each instance of this fragment owns its own view model, its
     * request states and its disposables.
     */
    lateinit var cfBetViewModel: MasterViewModel
    /**
     * Maps view IDs to views from the current view hierarchy. It stays null until the first lookup
     * and must be emptied whenever the view is recreated, or lookups would return views from the
     * old hierarchy.
     */
    var viewCache: HashMap<Int, View>? = null

    // Looks up a view in the fragment's layout, caching the result
    fun findViewCached(@IdRes id: Int): View? {

        // Created lazily, so refreshData can run before any lookup has happened.
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // A cache hit is returned without checking whether the view still belongs to this
        // fragment's current view.
        var view = viewCache?.get(id)
        if (view == null) {
            // With no view (before onCreateView or after onDestroyView), this returns null and
            // caches nothing; callers cast with a non-null `as`, so they need the view to exist.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            // Only views that are found are cached, so an ID missing from the layout is searched
            // again on every call.
            if (view != null) {
                viewCache?.put(id, view)
            }
        }
        return view
    }

    /**
     * Set only in onCreate, and only when the stored JSON parses to a user; if it was never set,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var userShare : User
    var closeButton: MaterialButton?=null
    /**
     * A shared app-level view model whose LiveData streams are observed in onViewCreated alongside
     * this fragment's own view model.
     */
    val appStore = App.shareViewModel
    private val gson = Gson()
    /**
     * Default limits, shown until weight data or cfDetails supply amount_min and amount_max.
     */
    var minAmount : Int = 5000
    var maxAmount : Int = 500000
    /**
     * Default bet IDs; a successful betting-type response replaces them with the IDs of its first
     * and second entries.
     */
    var meronBetId = "615d4a899e9ab44fe23eb9db"
    var walaBetId = "615d4aa59e9ab44fe23eb9dd"
    /**
     * Reset to 0 after each successful bet.
     */
    var pendingAmount : Int = 0
    /**
     * Holds the text form of the channel's is_open value; the string "null" stands for an unknown
     * status in the channel observer's checks.
     */
    var playStatus = "null"
    /**
     * Replaced with the full button list whenever a button response has at least one entry.
     */
    var buttons: List<BtnData> = mutableListOf()
    val prefs = App.prefHelper

    /**
     * Throws if userShare was never set in onCreate.
     */
    fun currentUser(): User {
        return userShare
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharePref = App.prefHelper
        cfBetViewModel = MasterViewModel(App.apiService, App.prefHelper)
        val sp = AppPreferences.preferences
        // Reads the user saved as JSON under "user_key". When the key is absent, json is null,
        // Gson returns null, and userShare stays unset.
        val json = sp.getString("user_key", null);
        val user = GsonBuilder().create().fromJson(json, User::class.java)
        if (user != null) {
            userShare = user
        }
    }

    /**
     * Clears the view cache each time the fragment starts, so later lookups search the current
     * view.
     */
    override fun onStart() {
        super.onStart()
        refreshData()
    }
    companion object {
        @JvmField
        val initialCount: Int = 0

        /**
         * Static helper that takes the fragment explicitly. It clears both message fields first,
         * so an earlier success or error text does not stay next to a new attempt.
         */
        @JvmStatic
        fun showBetConfirm(fragment: CfBetFragment, bet: String, betId: String) {
            (fragment.findViewCached(R.id.txtMsgSuccess) as TextView).text = ""
            (fragment.findViewCached(R.id.txtMsgAmount) as TextView).text = ""
            // The amount is checked only for being an integer here; the min and max limits shown
            // on screen are not compared at this point.
            val etBettingAmount = (fragment.findViewCached(R.id.edtBettingAmount) as EditText).text.toString()

            // "5000" gives 5000 and continues. An empty string, a non-numeric string or a value
            // beyond Int range gives null and shows the prompt instead, without touching the bet
            // buttons.
            if (etBettingAmount.toIntOrNull() != null) {
                (fragment.findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                (fragment.findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                // This parse cannot throw, because the same text already parsed in the check
                // above.
                val betAmount = Integer.parseInt(etBettingAmount)
                // If the fragment has no context, builder is null and every later builder and
                // dialog call is skipped through the safe calls.
                val builder = fragment.context?.let { AlertDialog.Builder(it) }
                builder?.setTitle("Confirm betting!")
                // Currency types 1, 2 and 3 choose a symbol; any other value leaves it empty, so
                // the message reads "You are betting 5000  on ..." with a double space.
                var currency = ""
                if (fragment.user.currencyType == 1) {
                    currency = "$"
                } else if (fragment.user.currencyType == 2) {
                    currency = "៛"
                } else if (fragment.user.currencyType == 3) {
                    currency = "฿"
                }
                builder?.setMessage("You are betting $betAmount $currency on $bet!")
                // Both bet buttons were disabled above; the Yes and No listeners get the fragment
                // (and, for Yes, the amount and bet ID) to act on the choice.
                builder?.setPositiveButton("Yes", CreateBettingClickListener(fragment, betAmount, betId))
                builder?.setNegativeButton("No", EnableBetButtonsListener(fragment))
                var alertDialog: Dialog? = builder?.create()
                // Not cancelable, so back presses and outside taps do not dismiss it; the user has
                // to press Yes or No.
                alertDialog?.setCancelable(false)
                alertDialog?.show()
            }
            else {
                (fragment.findViewCached(R.id.txtMsgAmount) as TextView).text = "Please enter amount!"
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back event
        val activity = requireActivity() as? ShareActivity
        // Only a ShareActivity host gets its toolbar icons hidden and the close button wired; any
        // other host skips both.
        activity?.let {shareActivity ->
            shareActivity.groupToolbarIcons.visibility = View.GONE

            closeButton = view.findViewById(R.id.btn_close)
            closeButton?.setOnClickListener(BackClickListener(shareActivity, this, view))
        }
        (findViewCached(R.id.txtMax) as TextView).text = formatAmount(maxAmount)
        (findViewCached(R.id.txtMin) as TextView).text = formatAmount(minAmount)
        // The `!!` requires the state to be initialised. The state is switched to its copied form
        // before the request starts, so if the view is created again while a request is still
        // running, no second request is made.
        if (!cfBetViewModel._stateMaster.value!!.isProgress) {
            cfBetViewModel._stateMaster.value = BettingTypeMasterState.`copy$default`(cfBetViewModel._stateMaster.value!!, false, true, null, false, null, 29)
            val bettingTypeConsumer = BettingTypeConsumer(cfBetViewModel)
            val bettingErrorConsumer2 = BettingErrorConsumer2(cfBetViewModel)
            // Subscribes on the io scheduler and delivers on the main thread; after 60 seconds
            // without a response, the error consumer receives a timeout.
            val disposable = cfBetViewModel.apiService.getBettingType()
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver(bettingTypeConsumer,bettingErrorConsumer2))
            // Added to the view model's disposables so that onDestroy can cancel the request.
            cfBetViewModel.disposables.add(disposable)
        }
        // Follows the same guard, timeout and threading pattern as the betting-type request, this
        // time for the amount-button labels.
        if (!cfBetViewModel._stateBtn.value!!.isProgress) {
            cfBetViewModel._stateBtn.value = BtnMasterState.`copy$default`(cfBetViewModel._stateBtn.value!!, false, true, null, false, null, 29)
            val buttonResponseConsumer = ButtonResponseConsumer(cfBetViewModel)
            val buttonErrorConsumer = ButtonErrorConsumer(cfBetViewModel)
            val disposable = cfBetViewModel.apiService.getButton()
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver(buttonResponseConsumer,buttonErrorConsumer))
            cfBetViewModel.disposables.add(disposable)
        }
        // On success with a non-empty list, entries 0 and 1 become the two bet IDs, so the
        // response needs at least two entries.
        cfBetViewModel.stateMaster.observe(viewLifecycleOwner, object : Observer<BettingTypeMasterState> {
            override fun onChanged(state: BettingTypeMasterState?) {
                state?.let {
                    if (it.isSuccess){
                        Log.d("stateMaster", it.toString())
                        if (!it.bettingTypeData.isNullOrEmpty()) {
                            meronBetId = it.bettingTypeData!![0]._id
                            walaBetId = it.bettingTypeData!![1]._id
                        }
                    }
                }
            }
        })
        // On success with a non-empty list, labels are copied in order: entry 0 to btnZero through
        // entry 7 to btnSeven, so at least eight entries are needed.
        cfBetViewModel.stateBtn.observe(viewLifecycleOwner, object : Observer<BtnMasterState> {
            override fun onChanged(state: BtnMasterState?) {
                state?.let {
                    Log.d("CfCreateBetting", "api success : ${it.isSuccess}")
                    if (it.isSuccess){
                        Log.d("CfCreateBetting", "api success : ${it.btnData}")
                        if (!it.btnData.isNullOrEmpty()) {
                            this@CfBetFragment.buttons = it.btnData!!
                            (findViewCached(R.id.btnZero) as MaterialButton).text = it.btnData!![0].label
                            (findViewCached(R.id.btnOne) as MaterialButton).text = it.btnData!![1].label
                            (findViewCached(R.id.btnTwo) as MaterialButton).text = it.btnData!![2].label
                            (findViewCached(R.id.btnThree) as MaterialButton).text = it.btnData!![3].label
                            (findViewCached(R.id.btnFour) as MaterialButton).text = it.btnData!![4].label
                            (findViewCached(R.id.btnFive) as MaterialButton).text = it.btnData!![5].label
                            (findViewCached(R.id.btnSix) as MaterialButton).text = it.btnData!![6].label
                            (findViewCached(R.id.btnSeven) as MaterialButton).text = it.btnData!![7].label
                        }
                    }else{
                        Log.d("CfCreateBetting", "api fail : ")
                    }
                }
            }
        })
        // LiveData sends its last value again when the observer is re-registered after a new view
        // is created. Setting isSuccess to false at the end keeps the same successful state from
        // updating the balance, printing or clearing input a second time.
        cfBetViewModel.state.observe(viewLifecycleOwner, object : Observer<BetViewState> {
            override fun onChanged(state: BetViewState?) {
                state?.let {
                    if (it.isSuccess){
                        Log.d("CfCreateBetting", "api success : ${it.data}")
                        if (it.data != null){
                            val activity = requireActivity() as? ShareActivity
                            activity?.let { shareActivity ->
                                val tvBetAmount = shareActivity.findViewById<TextView>(R.id.tv_amount)
                                // Writes the returned balance into a TextView owned by the
                                // activity, not by this fragment.
                                tvBetAmount.text = it.data!!.balance
                            }
                            pendingAmount = 0
                            // Printing happens only when the "autoPrintKey" preference is true; it
                            // defaults to false.
                            if (prefs.preferences.getBoolean("autoPrintKey", false)) {
                                var fightNo =  it.data!!.fightNo.toString()
                                val betTeam = it.data!!.betting
                                val date = it.data!!.time
                                val amount = it.data!!.amount
                                var betId = it.data!!._id
                                // Only the last four characters of a longer ID are printed; for
                                // example, "abcdef123456" becomes "3456", and IDs of four
                                // characters or fewer are printed whole.
                                if (betId.length > 4) {
                                    betId = betId.substring(betId.length - 4, betId.length)
                                }
                                val channel = sharePref.channel
                                // The same amount value is passed for three of printBet's
                                // parameters.
                                printBet(userShare, fightNo, date, betTeam, amount, amount, amount, betId, channel)
                            }
                            (findViewCached(R.id.txtMsgAmount) as TextView).text = ""
                            (findViewCached(R.id.edtBettingAmount) as EditText).setText("")
                            (findViewCached(R.id.txtMsgSuccess) as TextView).text = "Your betting is success!"
                            (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = true
                            (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = true
                            it.isSuccess = false
                        }
                    }else{
                        // On failure, the bet buttons are enabled again only when an error text is
                        // present; a failed state with no error leaves them as they were.
                        if (it.error != null) {
                            (findViewCached(R.id.txtMsgAmount) as TextView).text = it.error
                            (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = true
                            (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = true
                        }
                    }
                }
            }
        })
        // A successful weight response replaces both limits and fills in each side's amount and
        // payout; a null side leaves its text set to null.
        cfBetViewModel.statePage.observe(viewLifecycleOwner, object : Observer<WeightViewState> {
            override fun onChanged(state: WeightViewState?) {
                state?.let {
                    Log.d("stateUser", it.toString())
                    if (it.isSuccess) {
                        if (it.weightData != null) {
                            minAmount = it.weightData!!.amountMin
                            maxAmount = it.weightData!!.amountMax
                            (findViewCached(R.id.txtMax) as TextView).text =
                                formatAmount(maxAmount)
                            (findViewCached(R.id.txtMin) as TextView).text =
                                formatAmount(minAmount)
                            (findViewCached(R.id.txtMeronAmount) as TextView).text = it.weightData!!.meron?.amount
                            (findViewCached(R.id.txtMeronPayout) as TextView).text = it.weightData!!.meron?.payout
                            (findViewCached(R.id.txtWalaAmount) as TextView).text = it.weightData!!.wala?.amount
                            (findViewCached(R.id.txtWalaPayout) as TextView).text = it.weightData!!.wala?.payout
                        }
                    }
                }
            }
        })
        (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = currentUser().readOnly
        (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = currentUser().readOnly
        (findViewCached(R.id.btnBetMeron) as MaterialButton).setOnClickListener(ButtonClickListener(8,this))
        (findViewCached(R.id.btnBetWala) as MaterialButton).setOnClickListener(ButtonClickListener(9,this))
        (findViewCached(R.id.btnClear) as MaterialButton).setOnClickListener(ButtonClickListener(10,this))
        (findViewCached(R.id.btnZero) as MaterialButton).setOnClickListener(ButtonClickListener(11,this))
        (findViewCached(R.id.btnOne) as MaterialButton).setOnClickListener(ButtonClickListener(0,this))
        (findViewCached(R.id.btnTwo) as MaterialButton).setOnClickListener(ButtonClickListener(1,this))
        (findViewCached(R.id.btnThree) as MaterialButton).setOnClickListener(ButtonClickListener(2,this))
        (findViewCached(R.id.btnFour) as MaterialButton).setOnClickListener(ButtonClickListener(3,this))
        (findViewCached(R.id.btnFive) as MaterialButton).setOnClickListener(ButtonClickListener(4,this))
        (findViewCached(R.id.btnSix) as MaterialButton).setOnClickListener(ButtonClickListener(5,this))
        (findViewCached(R.id.btnSeven) as MaterialButton).setOnClickListener(ButtonClickListener(6,this))
        (findViewCached(R.id.txt_clear) as MaterialButton).setOnClickListener(ButtonClickListener(7,this))

        // bettingInfo is observed twice, here with index 0 and below with index 2, so every change
        // reaches both observers.
        appStore.bettingInfo.observe(viewLifecycleOwner,ApiResponseObserver(0,this))
        appStore.balanceInfo.observe(viewLifecycleOwner,ApiResponseObserver(1,this))
        // For a read-only user: "true" enables both buttons and keeps the payout rows visible,
        // "false" disables them and keeps the rows visible, and any other value disables them and
        // hides the rows. For other users, both buttons are disabled; status "null" hides the
        // rows, and any other status keeps them visible. Each `return` leaves onChanged itself.
        appStore.channelData.observe(viewLifecycleOwner, object: Observer<ChannelData> {
            override fun onChanged(it: ChannelData?) {
                if (it != null){
                    (findViewCached(R.id.layMeronPayout) as LinearLayout).visibility = View.VISIBLE
                    (findViewCached(R.id.layWalaPayout) as LinearLayout).visibility = View.VISIBLE
                    // An empty string becomes "null". A null is_open also becomes "null", because
                    // Kotlin's toString on a null value gives that text.
                    playStatus = it.is_open.toString().ifEmpty { "null" }
                    if (currentUser().readOnly){
                        when(playStatus){
                            "true" -> {
                                (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = true
                                (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = true
                                return
                            }
                            "false" -> {
                                (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                                (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                                return
                            }
                            else -> {
                                (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                                (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                            }
                        }
                    }else{
                        (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                        (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                        when(playStatus){
                            "null" -> {

                            }
                            else -> {
                                return
                            }
                        }
                    }
                    (findViewCached(R.id.layMeronPayout) as LinearLayout).visibility = View.INVISIBLE
                    (findViewCached(R.id.layWalaPayout) as LinearLayout).visibility = View.INVISIBLE
                }
            }
        })
        appStore.bettingInfo.observe(viewLifecycleOwner, ApiResponseObserver(2, this))
        appStore.meronWalaInfo.observe(viewLifecycleOwner, ApiResponseObserver(3, this))
        appStore.resultInfo.observe(viewLifecycleOwner, ApiResponseObserver(4,this))
        // The `!!` requires a non-null object. Each getString, getInt or getDouble throws
        // JSONException when its key is missing or of the wrong type. "#,###" formats 1234567.0 as
        // "1,234,567".
        appStore.cfDetails.observe(viewLifecycleOwner, object : Observer<JSONObject> {
            override fun onChanged(it: JSONObject?) {
                val id = it!!.getString("_id")
                val fightNo = it.getInt("fight_no")
                val date = it.getString("date")
                (findViewCached(R.id.txtMeronAmount) as TextView).text = DecimalFormat("#,###").format(it.getDouble("cast_red"))
                (findViewCached(R.id.txtWalaAmount) as TextView).text = DecimalFormat("#,###").format(it.getDouble("cast_blue"))
                (findViewCached(R.id.txtMeronPayout) as TextView).text = it.getString("payout_red")
                (findViewCached(R.id.txtWalaPayout) as TextView).text = it.getString("payout_blue")
                (findViewCached(R.id.layMeronPayout) as LinearLayout).visibility = View.VISIBLE
                (findViewCached(R.id.layWalaPayout) as LinearLayout).visibility = View.VISIBLE
                // Inside run, `return@run` only skips hiding the payout rows. The limits below are
                // still applied in every case, unlike in the channel observer, where `return`
                // leaves onChanged entirely.
                run {
                    // For a read-only user: "Open" enables both buttons, "Close" disables them,
                    // and both keep the rows visible; any other type disables them and hides the
                    // rows.
                    if (currentUser().readOnly) {
                        if (it.getString("type_of_play") == "Open") {
                            (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = true
                            (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = true
                            return@run
                        }  else if (it.getString("type_of_play") == "Close") {
                            (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                            (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                            return@run
                        } else {
                            (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                            (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                        }
                    }else {
                        (findViewCached(R.id.btnBetMeron) as MaterialButton).isEnabled = false
                        (findViewCached(R.id.btnBetWala) as MaterialButton).isEnabled = false
                        // For other users, the buttons stay disabled; only "Live" goes on to hide
                        // the payout rows.
                        if (it.getString("type_of_play") != "Live") {
                            return@run
                        }

                    }
                    (findViewCached(R.id.layMeronPayout) as LinearLayout).visibility = View.INVISIBLE
                    (findViewCached(R.id.layWalaPayout) as LinearLayout).visibility = View.INVISIBLE
                }
                // These limits overwrite any values that came from weight data, so whichever
                // stream updates last decides the limits shown.
                minAmount = it.getInt("amount_min")
                maxAmount = it.getInt("amount_max")
                (findViewCached(R.id.txtMax) as TextView).text = formatAmount(maxAmount)
                (findViewCached(R.id.txtMin) as TextView).text = formatAmount(minAmount)
            }
        })
    }

    /**
     * The view hierarchy is gone at this point, so clearing the cache stops lookups from returning
     * its views once a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any betting-type or button request still running; this is tied to the fragment's
        // lifetime, not the view's.
        cfBetViewModel.disposables.clear()
    }

    /**
     * Only empties the cache; the map stays allocated for reuse.
     */
    override fun refreshData() {
        viewCache?.clear()
    }
}
