/*
 * Error handler for the channel request: it puts a fixed heading line before the throwable's
 * message and stores the text in the shared MainDataState.
 */
package app.home;

import app.network.ErrorUtils;

import io.reactivex.functions.Consumer;

public final class ChannelErrorConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public ChannelErrorConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        String errorMessage = "ប្រតិបត្តិការមិនជោគជ័យ\n" + ErrorUtils.getErrorMessage(th);
        HomeViewModel homeViewModel = this.viewModel;
        // Mask 207 keeps every channel field and userInfo, so the text goes into userError and
        // isUserPro becomes false.
        homeViewModel.mutableStateChannel.setValue(MainDataState.copy$default(HomeViewModel.getStateChannelValue(homeViewModel), false, null, null, false, false, errorMessage, null, false, 207));
    }
}
