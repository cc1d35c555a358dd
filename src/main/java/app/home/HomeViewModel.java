/*
 * Loads the channel, the user and the results through three separate calls that a caller triggers.
 * Each call subscribes on the RxJava io scheduler, delivers on the main thread and hands this view
 * model to a success consumer and an error consumer. Three LiveData, each starting from a default
 * state, are exposed read-only as stateChannel, state and status.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.service.ApiService;

import app.home.status.ResultViewState;
import app.resources.PrefHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// The main screen's header: the stored channel, the user and the channel's results.
public final class HomeViewModel {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    /**
     * Two separate LiveData hold MainDataState, so a value written to one is not seen by observers
     * of the other.
     */
    public final MutableLiveData<MainDataState> mutableStateChannel = new MutableLiveData<>(new MainDataState());
    public final MutableLiveData<MainDataState> mutableState = new MutableLiveData<>(new MainDataState());
    public final MutableLiveData<ResultViewState> mutableStatus = new MutableLiveData<>(new ResultViewState());
    public final LiveData<MainDataState> stateChannel = mutableStateChannel;
    public final LiveData<MainDataState> state = mutableState;
    public final LiveData<ResultViewState> status = mutableStatus;

    public HomeViewModel(ApiService apiService, PrefHelper prefHelper) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
    }

    /**
     * The static getters return the current values, which start as the default states.
     */
    public static MainDataState getStateChannelValue(HomeViewModel viewModel) {
        return viewModel.mutableStateChannel.getValue();
    }

    public static ResultViewState getStatusValue(HomeViewModel viewModel) {
        return viewModel.mutableStatus.getValue();
    }

    /**
     * Each call starts a new request without keeping its Disposable; calling it again starts
     * another request rather than replacing the first.
     */
    public void getChannel() {
        apiService.getChannel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelResponseConsumer<>(this), new ChannelErrorConsumer<>(this));
    }

    public void getUser() {
        apiService.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserResponseConsumer<>(this), new UserErrorConsumer<>(this));
    }

    public void getStatus() {
        apiService.getResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultsResponseConsumer<>(this), new ResultsErrorConsumer<>(this));
    }
}
