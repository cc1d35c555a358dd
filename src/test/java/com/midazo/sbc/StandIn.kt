package com.midazo.sbc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.midazo.sbc.stub.BettingServer
import com.squareup.picasso.Picasso
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Base of the app's tests: the betting-server stand-in that the app is pointed at, Rx on the test thread,
// and helpers that drive the app's own screens.
abstract class StandInTest {
    companion object {
        lateinit var server: BettingServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BettingServer()
            System.setProperty("sbc.baseUrl", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    @Before
    fun runRxHere() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    // App.onCreate sets Picasso's singleton, which outlives the test in this JVM.
    @After
    fun forgetPicasso() = Picasso::class.java.getDeclaredField("singleton").run {
        isAccessible = true
        set(null, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Starts the activity that the last startActivity call, from this activity or from the app, asked for.
    fun <T : Activity> follow(from: Activity?, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from ?: RuntimeEnvironment.getApplication()).nextStartedActivity
        check(intent.component?.className == type.name) { "expected ${type.name}, started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }
}
