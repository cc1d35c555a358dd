package com.midazo.sbc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.login.LoginActivity
import com.midazo.sbc.screen.splash.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The program as a user starts it (README): the betting-server stand-in, then the launcher activity under
// Robolectric; the user name and password given as -Dsbc.user and -Dsbc.password are typed into the login screen.
// Not a test: surefire runs it only when asked for by name.
@RunWith(RobolectricTestRunner::class)
class StartProgram : StandInTest() {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val login = follow(splash, LoginActivity::class.java).get()
        // When a property is missing, the empty default leaves that field empty.
        login.findViewById<EditText>(R.id.et_user_name).setText(System.getProperty("sbc.user", ""))
        login.findViewById<EditText>(R.id.et_password).setText(System.getProperty("sbc.password", ""))
        // The screen is printed before and after the click, so the output shows both what was
        // typed and the answer.
        show(login)
        login.click(R.id.btn_login)
        show(login)
        // follow throws unless the main screen was started, so it is tried only once the login
        // screen is finishing.
        if (login.isFinishing) show(follow(login, ShareActivity::class.java).get())
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * This walks depth first in layout order and skips hidden views and their children. EditText
     * is a TextView, so typed fields print too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
