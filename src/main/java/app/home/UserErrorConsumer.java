/*
 * Error handler for the user request: it builds the heading-plus-message text and writes it into
 * the user half of MainDataState.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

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
        MutableLiveData<MainDataState> stateUser = this.viewModel.mutableState;
        // This reads the LiveData value directly instead of through a view model helper; mask 207
        // changes only isUserPro and userError.
        stateUser.setValue(MainDataState.copy$default(stateUser.getValue(), false, null, null, false, false, errorMessage, null, false, 207));
    }
}
