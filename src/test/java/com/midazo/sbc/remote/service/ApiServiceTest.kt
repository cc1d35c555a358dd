/*
 * Checks that ApiService decodes login and channel answers into the project's types through
 * Moshi's generated adapters, against a MockWebServer serving two canned bodies. It builds its own
 * Retrofit with the RxJava2 call adapter and a Moshi converter that writes nulls, so no app setup
 * is needed. Calls are blocking and the requests are read back to check the body and path sent.
 */
package com.midazo.sbc.remote.service

import com.midazo.sbc.remote.LoginRequest
import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceTest {
    private val server = MockWebServer()

    /**
     * The mock server's root is the base URL, so each endpoint path is sent as declared in
     * ApiService.
     */
    private val api: ApiService = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).withNullSerialization())
        .build()
        .create(ApiService::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun decodesLoginAndChannelAnswersThroughTheProjectAdapters() {
        // MockWebServer answers in enqueue order, so the login call must run before the channel
        // call.
        server.enqueue(MockResponse().setBody("""{"code":"1","message":{"code":"1","descriptions":"ok"},
            "data":{"token":"t0k","user":{"user_name":"alice","role":"user","enable":true,"account_info":null,
            "account_name":null,"account_number":null,"balance":5000.5,"currency_type":2}}}"""))
        server.enqueue(MockResponse().setBody("""{"code":"1","message":{"code":"1","descriptions":"ok"},
            "data":{"is_stop_video":false,"enable":true,"is_open":true,"live_urls":[],"_id":"c1","info":"",
            "video_info":"","date":"2026-12-11","fight_no":17,"group_no":3,"column":5,"fix_column":2,
            "is_maintain":false,"maintain_desc":"","__v":null}}"""))

        val login = api.login(LoginRequest("alice", "secret")).blockingGet()
        val user = login.data!!.user!!
        assertEquals("t0k", login.data!!.token)
        assertEquals("alice", user.userName)
        assertEquals(2, user.currencyType)
        // JSON keys and Kotlin names differ: balance 5000.5 lands in accountBalances and
        // currency_type 2 in currencyType.
        assertEquals(5000.5, user.accountBalances, 0.0)
        // The login body holds only the two given fields, under user_name and password.
        assertEquals("{\"user_name\":\"alice\",\"password\":\"secret\"}", server.takeRequest().body.readUtf8())

        val channel = api.getChannel().blockingGet().data!!
        assertEquals(17, channel.fightNo)
        assertEquals(true, channel.is_open)
        assertEquals(2, channel.fixColumn)
        // takeRequest hands back requests in the order sent; this second one is the channel
        // request.
        assertEquals("/v1/api/channel", server.takeRequest().path)
    }
}
