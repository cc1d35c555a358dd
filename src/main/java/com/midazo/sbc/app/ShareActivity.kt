/*
 * Hosts the screen shown after login. It restores the saved user, shows the balance, channel and
 * betting state, and stacks MainFragment, StatementFragment and SettingFragment in R.id.container.
 * HomeViewModel results reach the views through StateObserver, which passes channel data to
 * applyChannelData, while the socket LiveData of the shared AppSettings model goes to
 * SocketResultHandler. The socket client connects in onResume with the stored token and channel
 * and disconnects in onPause, so it runs only while the activity is in the foreground. Choosing
 * another channel stores it and recreates the activity, which rebuilds the views and reconnects
 * with the new channel.
 */
package com.midazo.sbc.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.TimeoutActivity
import app.home.HomeViewModel
import app.home.status.ResultViewState
import app.network.AppSettings
import app.network.ShareStateObserver
import app.resources.AppPreferences
import app.resources.PrefHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.midazo.sbc.R
import com.midazo.sbc.remote.ChannelData
import com.midazo.sbc.remote.User
import com.midazo.sbc.screen.login.LoginActivity
import com.midazo.sbc.screen.main.MainFragment
import com.midazo.sbc.screen.report.StatementFragment
import com.midazo.sbc.screen.setting.SettingFragment
import com.squareup.moshi.Moshi
import java.net.URISyntaxException
import java.text.DecimalFormat

class ShareActivity : TimeoutActivity() {
    companion object{
        const val DEFAULT_ID = 0
        @JvmStatic
        fun applyChannelData(activity: ShareActivity, data: ChannelData) {
            Log.d("statechannel",data.toString())
            activity.shareViewModel.channelData.postValue(data)

            activity.findViewById<TextView>(R.id.txtFightNo).text = data.fightNo.toString()
            activity.bettingStatus = data.is_open.toString()
            activity.findViewById<MaterialButton>(R.id.btnBettingStatus).isActivated = true
            when (activity.bettingStatus) {
                "null" -> {
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).text = "Live"
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).isEnabled = false
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).isActivated =
                        false
                }
                "true" -> {
                    activity.findViewById<TextView>(R.id.txtWinner).text = "None"
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).text = "Open"
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).isEnabled = true
                }
                "false" -> {
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).text = "Close"
                    activity.findViewById<MaterialButton>(R.id.btnBettingStatus).isEnabled = false
                }
            }

            // Registers a ShareStateObserver on shareState at every call, with the activity as
            // lifecycle owner so it is removed when the activity is destroyed.
            activity.shareViewModel.shareState.observe(activity, ShareStateObserver(activity))
        }
    }

    lateinit var sharePref: PrefHelper
    lateinit var layCfStatus: LinearLayout

    lateinit var groupToolbarIcons: Group
    val shareViewModel: AppSettings
    lateinit var mainViewModel: HomeViewModel
    lateinit var ivReport: ImageView
    lateinit var ivSetting: ImageView
    lateinit var moshi:Moshi
    lateinit var userShare : User
    /**
     * With one back stack entry, only the MainFragment added in onCreate is left, so the activity
     * finishes instead of popping to an empty container. Otherwise the toolbar icons and status
     * row are made visible again before the top screen is popped.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            groupToolbarIcons.visibility = View.VISIBLE
            layCfStatus.visibility = View.VISIBLE
            super.onBackPressed()
        }
    }
    private val gson = Gson()
    /**
     * Holds the text form of the last is_open value from applyChannelData; while it is "true", the
     * status observer keeps the winner at None.
     */
    var bettingStatus = "null"
    init {
        shareViewModel = App.shareViewModel
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        moshi = Moshi.Builder().build()
        mainViewModel = HomeViewModel(App.apiService,App.prefHelper)
        // The user is parsed from the JSON saved under user_key, and Gson returns null for a
        // missing string. userShare is lateinit, so it is set only when parsing gave a user.
        val preferences = AppPreferences.preferences
        val userString = preferences.getString("user_key",null)
        val storedUser: User? = GsonBuilder().create().fromJson(userString, User::class.java)
        storedUser?.let {
            userShare = storedUser
        }
        super.onCreate(savedInstanceState)
        // No stored user (none saved, or the server answered without one): back to login.
        if (storedUser == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        val accountBalance = userShare.accountBalances
        // Groups thousands with no decimals, e.g. 1234567 becomes "1,234,567" and currency type 1
        // shows "1,234,567 $"; a type other than 1 to 3 keeps the layout's text.
        val formatBalance = DecimalFormat("#,###").format(accountBalance)
        when(userShare.currencyType){
            1 -> {
                findViewById<TextView>(R.id.tv_amount).text = "$formatBalance".plus(" \$")
            }
            2 -> {
                findViewById<TextView>(R.id.tv_amount).text = "$formatBalance".plus(" ៛")
            }
            3 -> {
                findViewById<TextView>(R.id.tv_amount).text = "$formatBalance".plus(" ฿")
            }
        }

        findViewById<TextView>(R.id.tv_user_id).text = userShare.userName
        sharePref = App.prefHelper
        findViewById<MaterialTextView>(R.id.mtxt_switch_channel).text = "CH${sharePref.getChannel()}"
        findViewById<TextView>(R.id.txtStatus).text = "Status ${sharePref.getChannel()}"

        // Starts the three requests. Their results arrive through the LiveData observed below,
        // which also hands a new observer the latest value it already holds.
        mainViewModel.getChannel()
        mainViewModel.getUser()
        mainViewModel.getStatus()

        mainViewModel.stateChannel.observe(this, StateObserver(0,this))
        mainViewModel.state.observe(this, StateObserver(1,this))
        mainViewModel.status.observe(this, object :
            Observer<Any> {
            override fun onChanged(it: Any?) {
                val data = it as ResultViewState
                if (data.isSuccess) {
                    // A winner is shown only after a successful result with a non-empty list while
                    // betting is not open; a failed result leaves the text as it was.
                    if (data.resultList != null && data.resultList.isNotEmpty() && bettingStatus != "true") {
                        findViewById<TextView>(R.id.txtWinner).text =
                            data.resultList[0].name
                    } else {
                        findViewById<TextView>(R.id.txtWinner).text = "None"

                    }

                }
            }
        })


        // On recreation, including recreate() after a channel switch, the fragment manager
        // restores its fragments, so MainFragment is added only on first creation to avoid a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, MainFragment().apply { arguments = Bundle() })
                .addToBackStack(null)
                .commit()
        }

        ivReport = findViewById(R.id.iv_report)
        ivSetting = findViewById(R.id.iv_setting)
        ivReport.setOnClickListener { open(StatementFragment()) }
        ivSetting.setOnClickListener { open(SettingFragment()) }
        layCfStatus = findViewById(R.id.layCfStatus)
        groupToolbarIcons = findViewById(R.id.group_toolbar_icons)
        findViewById<MaterialTextView>(R.id.mtxt_switch_channel).setOnClickListener {
            val popupMenu = PopupMenu(this, it)
            popupMenu.menuInflater.inflate(R.menu.menu_channel, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId){
                    R.id.action_channel_1->{
                        sharePref.setChannel(1)
                        recreate()
                    }
                    R.id.action_channel_2->{
                        sharePref.setChannel(2)
                        recreate()
                    }
                    R.id.action_channel_3->{
                        sharePref.setChannel(3)
                        recreate()
                    }
                    R.id.action_channel_4->{
                        sharePref.setChannel(4)
                        recreate()
                    }
                }
                // Every item counts as handled, including ones not listed above.
                true
            }
            popupMenu.show()
        }
        // Each socket stream gets its own handler, told apart by the index it is built with.
        shareViewModel.socketMessage.observe(this, SocketResultHandler(1,this))
        shareViewModel.socketUpdate.observe(this,  SocketResultHandler(2,this))
        shareViewModel.socketNotice.observe(this,  SocketResultHandler(3,this))
        shareViewModel.socketState.observe(this, SocketResultHandler(0,this))

    }

    // Opens a screen over the main screen, onto the back stack.
    fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system can clear these flags, e.g. when a dialog takes focus, so they are set again
        // each time focus returns.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onPause() {
        super.onPause()
        // Inside apply, this is the shared model, so the model itself is the listener removed here
        // and added in onResume.
        App.shareViewModel.apply {
            socketClient.removeListener(this)
            socketClient.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()
        val token = sharePref.getToken()
        val channelId = sharePref.getChannel()
        Log.d("Socket","token :: $token")
        App.shareViewModel.apply {
            // A URISyntaxException is only printed, leaving the activity running without a socket
            // connection.
            try {
                socketClient.addListener(this)
                socketClient.connect(token,channelId)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("Lifecycle", "onDestroy")
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
    }

}
