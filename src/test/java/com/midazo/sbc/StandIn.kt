package com.midazo.sbc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mazenrashed.printooth.Printooth
import com.midazo.sbc.app.App
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.screen.login.LoginActivity
import com.midazo.sbc.screen.splash.SplashScreenActivity
import com.midazo.sbc.stub.BettingServer
import com.squareup.picasso.Picasso
import io.paperdb.Paper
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
import java.time.Duration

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
    fun setUp() {
        server.reset()
        // Trampoline runs io and main-thread work inline, so a request and its screen update
        // finish within the click or idle() that started them. What the socket's own threads post
        // still needs awaitMain.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    // App.onCreate sets Picasso's singleton, which outlives the test in this JVM; a socket left open or a paired
    // printer would too.
    @After
    fun tearDown() {
        // Picasso refuses to set its singleton a second time, so the field is nulled by reflection
        // before the next App.onCreate.
        Picasso::class.java.getDeclaredField("singleton").run {
            isAccessible = true
            set(null, null)
        }
        // The listeners are cleared first, so no view model from this test hears the disconnect.
        App.socketService?.listeners?.clear()
        App.socketService?.disconnect()
        Paper.book().delete("paired printer")
        Printooth.printing = null
    }

    // Runs what the main looper has due, animations and layout passes included.
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    // Waits for what the socket's threads post to the main looper.
    fun awaitMain(condition: () -> Boolean) {
        // The deadline is ten seconds, counted in nanoseconds.
        val deadline = System.nanoTime() + 10_000_000_000
        while (true) {
            // Socket callbacks arrive as posts to the main looper, so each pass runs them before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.nanoTime() < deadline) { "timed out" }
            // This spins rather than sleeps, so the loop rechecks as soon as a thread has posted.
            Thread.onSpinWait()
        }
    }

    // Starts the activity that the last startActivity call, from this activity or from the app, asked for.
    fun <T : Activity> follow(from: Activity?, type: Class<T>): ActivityController<T> {
        // With a null activity, this reads starts made from the application, such as when a
        // session ends with no activity in hand.
        val intent: Intent = shadowOf(from ?: RuntimeEnvironment.getApplication()).nextStartedActivity
        // This fails at once and names the activity that was actually started, rather than
        // building the wrong one.
        check(intent.component?.className == type.name) { "expected ${type.name}, started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    // Logs in through the app's own screens, from the launcher on.
    fun login(user: String, password: String): LoginActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val login = follow(splash, LoginActivity::class.java).get()
        login.findViewById<EditText>(R.id.et_user_name).setText(user)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        // Thanks to the trampoline, the login request has been answered and applied by the time
        // click returns.
        login.click(R.id.btn_login)
        return login
    }

    /**
     * This assumes the login succeeds; otherwise follow throws because nothing was started.
     */
    fun mainScreen(user: String, password: String): ShareActivity =
        follow(login(user, password), ShareActivity::class.java).get().also { idle() }

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }
}
