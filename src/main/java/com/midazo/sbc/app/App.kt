/*
 * Sets up the process-wide services once, when the application starts. It does this in order:
 * preferences, storage, printing, the image loader, then an HTTP stack whose interceptors read the
 * same PrefHelper. The companion object keeps the results in static fields that the rest of the
 * app reads.
 */
package com.midazo.sbc.app

import android.app.Application
import app.common.context.ContextHolder
import app.network.AppSettings
import app.network.AuthHeaderInterceptor
import app.network.UnauthorizedInterceptor
import app.resources.AppPreferences
import app.resources.PrefHelper
import com.midazo.sbc.remote.service.ApiService
import com.midazo.sbc.remote.service.SocketService
import com.mazenrashed.printooth.Printooth
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import io.paperdb.Paper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        val preferences = getSharedPreferences("PREFERENCES_MODEL_FILE", MODE_PRIVATE)
        // AppPreferences gets the preferences before any other setup, so it is ready for
        // everything created after it.
        AppPreferences.preferences=preferences

        Paper.init(this)
        Printooth.init(this)
        ContextHolder.application = this
        picasso = Picasso.Builder(this).loggingEnabled(true).build()
        // Picasso allows a singleton to be set only once, and it throws if one already exists.
        Picasso.setSingletonInstance(picasso)

        prefHelper = PrefHelper(this)
        val httpClient = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added, so the auth header is
        // added before the unauthorized check runs.
        httpClient.addInterceptor(AuthHeaderInterceptor(prefHelper))
        httpClient.addInterceptor(UnauthorizedInterceptor(this, prefHelper))
        // Connecting may take up to five minutes, while each read times out after 60 seconds.
        httpClient.connectTimeout(5, TimeUnit.MINUTES)
        httpClient.readTimeout(60, TimeUnit.SECONDS)

        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("sbc.baseUrl", "https://api.backend.example"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).withNullSerialization())
            .client(httpClient.build())
            .build()

        apiService = retrofit.create(ApiService::class.java)
        socketService = SocketService()
        // The non-null assertion holds because socketService was assigned on the line before.
        shareViewModel = AppSettings(apiService, prefHelper, socketService!!)
    }

    /**
     * The lateinit fields throw if they are read before onCreate has run.
     */
    companion object {
        @JvmStatic
        lateinit var retrofit: Retrofit

        @JvmStatic
        lateinit var apiService: ApiService

        @JvmStatic
        var socketService: SocketService? = null

        @JvmStatic
        lateinit var picasso: Picasso

        @JvmStatic
        lateinit var shareViewModel: AppSettings

        @JvmStatic
        lateinit var prefHelper: PrefHelper
    }
}
