/*
 * Sends a password change and publishes a fresh SettingViewState for the screen on the main
 * thread.
 */
package app.resources.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ErrorUtils
import app.resources.PrefHelper
import com.midazo.sbc.remote.ChangePwd
import com.midazo.sbc.remote.service.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each state replaces the last one whole; by default it is neither logged out nor carrying an
 * error.
 */
class SettingViewState(val loggedOut: Boolean = false, val errorMessage: String? = null)

// The settings screen's view model: a changed password ends the session.
class SettingViewModel(private val apiService: ApiService, private val prefHelper: PrefHelper) {
    private val _state = MutableLiveData(SettingViewState())
    val state: LiveData<SettingViewState> = _state

    fun changePassword(changePwd: ChangePwd) {
        apiService.changePassword(changePwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            if (response.resultCode == "1") {
                prefHelper.clear()
                _state.value = SettingViewState(loggedOut = true)
            } else {
                _state.value = SettingViewState(errorMessage = "[" + response.message.description + "]")
            }
        }, { error -> _state.value = SettingViewState(errorMessage = ErrorUtils.getErrorMessage(error)) })
    }
}
