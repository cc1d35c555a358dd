/*
 * Settings screen for toggling auto-print, pairing or unpairing a Bluetooth printer, changing the
 * password and logging out. The paired printer lives in Paper storage under the "paired printer"
 * key, while the auto-print flag lives in the App session preferences. Printer pairing goes out to
 * ScanningActivity and comes back through onActivityResult, which redraws the printer row. The
 * password change goes through SettingViewModel, whose state LiveData drives both error text and
 * logout navigation. The view model is built in onCreate, so it must exist before onViewCreated
 * observes it.
 */
package com.midazo.sbc.screen.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.mazenrashed.printooth.data.PairedPrinter
import com.mazenrashed.printooth.ui.ScanningActivity
import com.midazo.sbc.R
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.remote.ChangePwd
import com.midazo.sbc.remote.User
import com.midazo.sbc.screen.login.LoginActivity
import com.midazo.sbc.view.SettingButtonView
import app.base.BasePrintFragment
import app.resources.AppPreferences
import app.resources.setting.SettingViewModel
import io.paperdb.Paper
import com.midazo.sbc.util.clickEffect
import io.reactivex.functions.Action

class SettingFragment : BasePrintFragment(R.layout.fragment_setting) {

    /**
     * Assigned in onCreate; onViewCreated and the save click both depend on it already being set.
     */
    lateinit var settingViewModel: SettingViewModel
    /**
     * Shared preference helper that holds autoPrintKey and is wiped on logout.
     */
    private val session = App.prefHelper
    /**
     * Only assigned when the host activity is a ShareActivity.
     */
    private lateinit var closeButton: MaterialButton

    companion object{
        const val defaultCode = 0
    }

    /**
     * Acts only on request code 115 with RESULT_OK, which is the code PrinterToggleAction launches
     * the scanner with. It rereads the stored printer and shows the connected icon with its name.
     * If nothing is stored, the name text is set to null and shows empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            val pairedDevice: PairedPrinter? = Paper.book().read("paired printer", null)
            val ivPrinter = requireView().findViewById<SettingButtonView>(R.id.v_print)
            ivPrinter.setImageViewIcon(R.drawable.blue_text_dc)
            val pairedName = requireView().findViewById<TextView>(R.id.text_connect)
            pairedName.text = pairedDevice?.name
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate so it is ready before any view callback observes its state.
        settingViewModel = SettingViewModel(App.apiService, App.prefHelper)
        super.onCreate(savedInstanceState)
        val prefs = AppPreferences.preferences
        val data = prefs.getString("user_key", null)
        // Requires user JSON under user_key; with none, fromJson yields null and the assertion
        // throws.
        val user = GsonBuilder().create().fromJson(data, User::class.java)!!
        val activity = requireActivity() as ShareActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A logged-out state opens login and finishes the whole task so back cannot return here.
        // An error message replaces the text only when non-null, so earlier text otherwise stays.
        settingViewModel.state.observe(viewLifecycleOwner, { state ->
            if (state.loggedOut) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                requireActivity().finishAffinity()
            }

            val textError = requireView().findViewById<TextView>(R.id.tv_error)
            state.errorMessage?.let {
                textError.text = it
            }
        })

        // Safe cast: under any other host, the toolbar icons, status layout and close button are
        // left untouched.
        val activity = requireActivity() as? ShareActivity
        activity?.apply {
            groupToolbarIcons.visibility = View.GONE
            layCfStatus.visibility = View.GONE
            closeButton = view.findViewById(R.id.btn_close)
            closeButton.setOnClickListener(BackClickListener(this))
        }
        // The current-password errors go to the til_new_pwd layout and the new-password errors to
        // til_confirm_pwd.
        val currentPwd = view.findViewById<TextInputLayout>(R.id.til_new_pwd)
        val newPwd = view.findViewById<TextInputLayout>(R.id.til_confirm_pwd)

        // Auto-print switch
        val switch = requireView().findViewById<SwitchMaterial>(R.id.sw_print)
        // Set before the listener is attached below, so this initial value is not written back.
        switch.isChecked = session.preferences.getBoolean("autoPrintKey", false)

        // With no stored printer, the row keeps the icon and text from the layout.
        val pairedDevice: PairedPrinter? = Paper.book().read("paired printer", null)
        if (pairedDevice != null) {
            val ivPrinter = requireView().findViewById<SettingButtonView>(R.id.v_print)
            ivPrinter.setImageViewIcon(R.drawable.blue_text_dc)
            val pairedName = requireView().findViewById<TextView>(R.id.text_connect)
            pairedName.text = pairedDevice?.name
        }

        // Setting Password
        val vSave = requireView().findViewById<SettingButtonView>(R.id.v_save)
        // Checks run in order: empty current, empty new, equal passwords, and otherwise send. For
        // example, "abc" and "abc" sets err_wrong_pwd on both fields and sends nothing.
        vSave.setOnClickListener {
            it.clickEffect().subscribe {
                val textError = requireView().findViewById<TextView>(R.id.tv_error)
                // Clears the previous message so only this attempt's outcome shows.
                textError.text = ""
                // Reset input
                currentPwd.error = null
                currentPwd.isErrorEnabled = false
                newPwd.error = null
                newPwd.isErrorEnabled = false

                val etCurrentPwd =
                    requireView().findViewById<AppCompatEditText>(R.id.et_current_pwd)
                val currentPwdText = etCurrentPwd.text
                val etNewPwd = requireView().findViewById<AppCompatEditText>(R.id.et_new_pwd)
                val newPwdText = etNewPwd.text

                if (currentPwdText.isNullOrEmpty()) {
                    currentPwd.error = getString(R.string.err_not_empty)
                    currentPwd.requestFocus()
                    val textError = requireView().findViewById<TextView>(R.id.tv_error)
                    textError.text = getString(R.string.err_not_empty)
                } else if (newPwdText.isNullOrEmpty()) {
                    newPwd.error = getString(R.string.err_not_empty)
                    newPwd.requestFocus()
                    val textError = requireView().findViewById<TextView>(R.id.tv_error)
                    textError.text = getString(R.string.err_not_empty)
                } else {
                    // The new password must differ from the current one
                    if (currentPwdText.toString() == newPwdText.toString()) {
                        currentPwd.error = getString(R.string.err_wrong_pwd)
                        newPwd.error = getString(R.string.err_wrong_pwd)
                        val textError = requireView().findViewById<TextView>(R.id.tv_error)
                        textError.text = getString(R.string.err_wrong_pwd)
                    } else {
                        val password = ChangePwd(
                            currentPwdText.toString().trim(),
                            newPwdText.toString().trim()
                        )
                        // The outcome arrives later through the state observer registered above.
                        settingViewModel.changePassword(password)
                    }
                }
            }
        }
        val clAutoPrint = requireView().findViewById<SwitchMaterial>(R.id.sw_print)
        // Every toggle is saved at once with apply, which writes asynchronously.
        clAutoPrint.setOnCheckedChangeListener { buttonView, isChecked ->
            session.preferences.edit().putBoolean("autoPrintKey", isChecked).apply()
        }
        val swBluetooth = requireView().findViewById<SwitchMaterial>(R.id.sw_bluetooth)
        // The Bluetooth switch stores and triggers nothing.
        swBluetooth.setOnCheckedChangeListener(NoOpCheckedListener)
        val vPrint = requireView().findViewById<SettingButtonView>(R.id.v_print)
        vPrint.setOnClickListener(PrinterClickListener(this))

        val logOut = requireView().findViewById<SettingButtonView>(R.id.v_logout)
        logOut.setOnClickListener {
            it.clickEffect().subscribe {
                // Clears the session before opening login, and finishAffinity drops this task from
                // the back stack.
                session.clear()
                val intent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(intent)
                requireActivity().finishAffinity()
            }
        }
    }

    /**
     * Nothing to reload on this screen.
     */
    override fun refreshData() {}

    /**
     * Runs the activity's back press only after the click effect emits.
     */
    class BackClickListener(private val activity: ShareActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            v.clickEffect().subscribe { activity.onBackPressed() }
        }
    }
    /**
     * Shared singleton that ignores check changes.
     */
    object NoOpCheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = Unit
    }
    /**
     * Holds the fragment so the nested action can reach its view and start activities.
     */
    class PrinterClickListener(private val fragment: SettingFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            v.clickEffect().subscribe(PrinterToggleAction(this))
        }

        /**
         * Acts as a toggle. If a printer is stored, it deletes it, restores the connect icon and
         * blanks the name. Otherwise it opens ScanningActivity with request code 115, which
         * onActivityResult handles.
         */
        class PrinterToggleAction(private val toggle: PrinterClickListener) : Action {
            override fun run() {
                if (Paper.book().read<PairedPrinter?>("paired printer", null) != null) {
                    Paper.book().delete("paired printer")
                    val ivPrinter = toggle.fragment.requireView().findViewById<SettingButtonView>(R.id.v_print)
                    ivPrinter.setImageViewIcon(R.drawable.blue_text_connect)
                    val pairedName = toggle.fragment.requireView().findViewById<TextView>(R.id.text_connect)
                    pairedName.text = ""
                } else {
                    toggle.fragment.startActivityForResult(
                        Intent(
                            toggle.fragment.requireActivity(),
                            ScanningActivity::class.java
                        ), 115
                    )
                }
            }
        }
    }
}
