/*
 * Holds the results board state in one LiveData and collects subscriptions made elsewhere into a
 * private CompositeDisposable through addDisposable.
 */
package app.home.status;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.service.ApiService;

import app.resources.PrefHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

// The results board's view model.
public final class StatusViewModel {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    public final MutableLiveData<ResultViewState> mutableState = new MutableLiveData<>(new ResultViewState());
    /**
     * _state, mutableState and state are one object, so setting either mutable name updates
     * state's observers.
     */
    public final MutableLiveData<ResultViewState> _state = mutableState;
    public final LiveData<ResultViewState> state = mutableState;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public StatusViewModel(ApiService apiService, PrefHelper prefHelper) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
    }

    /**
     * Returns the current state, which starts as a default ResultViewState.
     */
    public static ResultViewState getStateValue(StatusViewModel viewModel) {
        return viewModel.mutableState.getValue();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
