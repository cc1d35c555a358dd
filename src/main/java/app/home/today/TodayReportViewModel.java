/*
 * Fetches today's report on demand and publishes the loading step, the data or an error message
 * through one LiveData.
 */
package app.home.today;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.service.ApiService;

import app.network.ErrorUtils;
import app.resources.PrefHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Today's bets with their results.
public final class TodayReportViewModel {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    public final MutableLiveData<TodayReportViewState> mutableState = new MutableLiveData<>(new TodayReportViewState());
    public final LiveData<TodayReportViewState> state = mutableState;

    public TodayReportViewModel(ApiService apiService, PrefHelper prefHelper) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
    }

    public void fetchTodayReport() {
        // Must be called on the main thread, as LiveData.setValue throws elsewhere; the state is
        // republished as a copy before the request leaves.
        mutableState.setValue(TodayReportViewState.copy(mutableState.getValue(), false, true, null, null, 9));
        apiService.getTodayReport().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> mutableState.setValue(TodayReportViewState.copy(mutableState.getValue(), false, false, null, response.getData(), 1)),
                error -> mutableState.setValue(TodayReportViewState.copy(mutableState.getValue(), false, false, ErrorUtils.getErrorMessage(error), null, 9)));
    }
}
