package com.midazo.sbc.screen.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.login.LoginActivity

// The launcher: the main screen when someone is logged in, else the login screen.
class SplashScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = if (App.prefHelper.getLoginState() == 1) ShareActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
