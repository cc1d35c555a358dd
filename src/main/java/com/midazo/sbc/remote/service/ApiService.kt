/*
 * Declares the app's remote endpoints as a Retrofit interface, with each method wrapping its
 * decoded response in an RxJava Single. Reads use GET without a body. Password change, betting
 * creation and the filtered reports use POST with a JSON body. Each path begins with "/", so
 * Retrofit resolves it from the root of the base URL's host.
 */
package com.midazo.sbc.remote.service

import com.midazo.sbc.remote.BettingResponse
import com.midazo.sbc.remote.BettingTypeResponse
import com.midazo.sbc.remote.ButtonResponse
import com.midazo.sbc.remote.ChangePwd
import com.midazo.sbc.remote.ChangePwdResponse
import com.midazo.sbc.remote.ChannelResponse
import com.midazo.sbc.remote.CreateBetting
import com.midazo.sbc.remote.CurrentResponse
import com.midazo.sbc.remote.LoginRequest
import com.midazo.sbc.remote.LoginResponse
import com.midazo.sbc.remote.ReportBody
import com.midazo.sbc.remote.ReportDepositResponse
import com.midazo.sbc.remote.ReportOneResponse
import com.midazo.sbc.remote.ReportThreeResponse
import com.midazo.sbc.remote.ReportTwoResponse
import com.midazo.sbc.remote.ReportWithdrawResponse
import com.midazo.sbc.remote.ResultsResponse
import com.midazo.sbc.remote.TodayResponse
import com.midazo.sbc.remote.UserResponse
import com.midazo.sbc.remote.WeightResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {

    /**
     * Of the calls declared here, only login carries the "No-Authentication: true" header, which
     * sets this request apart from all the others.
     */
    @POST("/v1/api/user/login")
    @Headers("No-Authentication: true")

    fun login(@Body loginRequest: LoginRequest): Single<LoginResponse>

    @POST("/v1/api/user/changepassword")
    fun changePassword(@Body changePwd: ChangePwd): Single<ChangePwdResponse>

    @GET("/v1/api/weight")
    fun getWeight(): Single<WeightResponse>

    @GET("/v1/api/type")
    fun getBettingType(): Single<BettingTypeResponse>

    @GET("/v1/api/betting/current")
    fun getCurrentBetting(): Single<CurrentResponse>

    @POST("/v1/api/betting")
    fun createBetting(@Body createBetting: CreateBetting): Single<BettingResponse>

    /**
     * Deposit, withdraw, betting and result-filter reports all post the same ReportBody type, and
     * each one decodes into its own response type.
     */
    @POST("/v1/api/report/deposit")
    fun getReportDeposit(@Body reportBetting: ReportBody): Single<ReportDepositResponse>

    @POST("/v1/api/report/withdraw")
    fun getReportWithdraw(@Body reportBetting: ReportBody): Single<ReportWithdrawResponse>

    @GET("/v1/api/betting/today")
    fun getTodayReport(): Single<TodayResponse>

    @GET("/v1/api/report")
    fun getReportThree(): Single<ReportThreeResponse>

    @GET("/v1/api/button")
    fun getButton(): Single<ButtonResponse>

    /**
     * The method names do not follow the paths: getReportOne posts to report/betting, getReportTwo
     * posts to result/filter, and getReportThree gets /v1/api/report.
     */
    @POST("/v1/api/report/betting")
    fun getReportOne(@Body reportBetting: ReportBody): Single<ReportOneResponse>

    @POST("/v1/api/result/filter")
    fun getReportTwo(@Body reportBetting: ReportBody): Single<ReportTwoResponse>

    @GET("/v1/api/user")
    fun getUser(): Single<UserResponse>

    @GET("/v1/api/result")
    fun getResult(): Single<ResultsResponse>

    @GET("/v1/api/channel")
    fun getChannel(): Single<ChannelResponse>
}
