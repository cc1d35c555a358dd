/*
 * Sends the login request and reports progress and outcome through one LiveData that the login
 * screen observes.
 */
package app.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.LoginRequest;
import com.midazo.sbc.remote.service.ApiService;

import app.resources.PrefHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// The login screen's view model.
public final class SettingsViewModel {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    public final MutableLiveData<LoginViewState> viewState = new MutableLiveData<>(new LoginViewState());

    public SettingsViewModel(ApiService apiService, PrefHelper prefHelper) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
    }

    public static LoginViewState getStateValue(SettingsViewModel viewModel) {
        return viewModel.viewState.getValue();
    }

    public void login(String userName, String password) {
        // Publishes a copy of the current state with setValue before the call starts, so login
        // must be called on the main thread.
        viewState.setValue(LoginViewState.copy$default(getStateValue(this), false, true, false, null, 5));
        // The response and any error go to LoginResponseConsumer and ErrorConsumer, which both
        // receive this view model.
        apiService.login(new LoginRequest(userName, password)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseConsumer<>(this), new ErrorConsumer<>(this));
    }
}
