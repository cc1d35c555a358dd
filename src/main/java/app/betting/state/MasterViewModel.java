/*
 * Holds four LiveData states for the betting screen and starts loading the fight's weight as soon
 * as it is built. The weight call runs on the RxJava io scheduler, and its result or error is
 * written to the page state on the main thread. The other three states start as default instances
 * and are read through the static getters; this class never writes them after construction.
 */
package app.betting.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midazo.sbc.remote.service.ApiService;

import app.network.ErrorUtils;
import app.resources.PrefHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

// The betting screen's view model: bet types, amount buttons, the bet placed and the fight's weight.
public final class MasterViewModel {
    public final ApiService apiService;
    public final PrefHelper prefHelper;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * mutableStateMaster, _stateMaster and stateMaster are one object under three names, so a
     * value set through either mutable field reaches stateMaster's observers; the three
     * button-state fields work the same way.
     */
    public final MutableLiveData<BettingTypeMasterState> mutableStateMaster = new MutableLiveData<>(new BettingTypeMasterState());
    public final MutableLiveData<BettingTypeMasterState> _stateMaster = mutableStateMaster;
    public final LiveData<BettingTypeMasterState> stateMaster = mutableStateMaster;
    public final MutableLiveData<BtnMasterState> mutableStateBtn = new MutableLiveData<>(new BtnMasterState());
    public final MutableLiveData<BtnMasterState> _stateBtn = mutableStateBtn;
    public final LiveData<BtnMasterState> stateBtn = mutableStateBtn;
    public final MutableLiveData<BetViewState> mutableState = new MutableLiveData<>(new BetViewState());
    public final LiveData<BetViewState> state = mutableState;
    public final MutableLiveData<WeightViewState> mutableStatePage = new MutableLiveData<>(new WeightViewState());
    public final LiveData<WeightViewState> statePage = mutableStatePage;

    public MasterViewModel(ApiService apiService, PrefHelper prefHelper) {
        this.apiService = apiService;
        this.prefHelper = prefHelper;
        // The weight flag is true only when the result code is exactly the string "1"; a null or
        // any other code gives false. On error the page state gets the text from
        // ErrorUtils.getErrorMessage, null data and a false flag.
        disposables.add(apiService.getWeight().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> mutableStatePage.setValue(new WeightViewState(false, null, response.getData(), "1".equals(response.getResultCode()))),
                error -> mutableStatePage.setValue(new WeightViewState(false, ErrorUtils.getErrorMessage(error), null, false))));
    }

    public static BetViewState getStateValue(MasterViewModel viewModel) {
        return viewModel.mutableState.getValue();
    }

    public static BettingTypeMasterState getStateMasterValue(MasterViewModel viewModel) {
        return viewModel.mutableStateMaster.getValue();
    }

    public static BtnMasterState getStateBtnValue(MasterViewModel viewModel) {
        return viewModel.mutableStateBtn.getValue();
    }
}
