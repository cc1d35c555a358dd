/*
 * Fetches the current fight's bets on demand and keeps the outcome in one LiveData. A fetch first
 * publishes a copy of the current state, then replaces it with a copy carrying either the data or
 * an error message.
 */
package app.home.bet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.service.ApiService;

import app.network.ErrorUtils;
import app.resources.PrefHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// The bets of the current fight.
public final class CurrentBetViewModel {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    public final MutableLiveData<CurrentBetsViewState> mutableState = new MutableLiveData<>(new CurrentBetsViewState());
    public final LiveData<CurrentBetsViewState> state = mutableState;

    public CurrentBetViewModel(ApiService apiService, PrefHelper prefHelper) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
    }

    public void fetchCurrentBet() {
        // LiveData.setValue throws off the main thread, so fetchCurrentBet must be called on the
        // main thread.
        mutableState.setValue(CurrentBetsViewState.copy$default(mutableState.getValue(), false, true, null, null, 9));
        apiService.getCurrentBetting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> mutableState.setValue("1".equals(response.getResultCode())
                        ? CurrentBetsViewState.copy$default(mutableState.getValue(), false, false, null, response.getData(), 1)
                        : CurrentBetsViewState.copy$default(mutableState.getValue(), false, false, "[" + response.getMessage().getDescription() + "]", null, 9)),
                error -> mutableState.setValue(CurrentBetsViewState.copy$default(mutableState.getValue(), false, false, ErrorUtils.getErrorMessage(error), null, 9)));
    }
}
