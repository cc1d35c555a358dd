/*
 * Login screen: it builds its view model from App's shared services, mirrors the observed state
 * into the progress bar, login button and error text, and moves to ShareActivity once login
 * succeeds.
 */
package com.midazo.sbc.screen.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.login.viewmodel.FunctionObserver
import app.login.viewmodel.LoginViewState
import app.login.viewmodel.SettingsViewModel
import com.midazo.sbc.R
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity

class LoginActivity : AppCompatActivity() {
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        viewModel = SettingsViewModel(App.apiService, App.prefHelper)
        viewModel.viewState.observe(this, FunctionObserver { state ->
            state as LoginViewState
            findViewById<ProgressBar>(R.id.progress).visibility = if (state.isProgress) View.VISIBLE else View.GONE
            // The button stays disabled while a request is in progress, so this screen cannot send
            // a second login meanwhile.
            findViewById<Button>(R.id.btn_login).isEnabled = !state.isProgress
            findViewById<TextView>(R.id.tv_error).text = state.error ?: ""
            if (state.isLoginSuccess) {
                startActivity(Intent(this, ShareActivity::class.java))
                // finish() removes the login screen, so Back from ShareActivity does not return
                // here.
                finish()
            }
        })
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            viewModel.login(
                findViewById<EditText>(R.id.et_user_name).text.toString(),
                findViewById<EditText>(R.id.et_password).text.toString()
            )
        }
    }
}
