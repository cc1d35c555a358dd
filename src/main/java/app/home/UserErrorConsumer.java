package app.home;

import e.n.s;

import app.network.ErrorUtils;

import io.reactivex.functions.Consumer;

public final class UserErrorConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public UserErrorConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        String errorMessage = "ប្រតិបត្តិការមិនជោគជ័យ\n" + ErrorUtils.getErrorMessage(th);
        s<MainDataState> stateUser = this.viewModel.mutableState;
        stateUser.i(MainDataState.copy$default((MainDataState) stateUser.d(), false, null, null, false, false, errorMessage, null, false, 207));
    }
}
