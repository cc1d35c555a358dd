/*
 * Error handler for the results request: it puts a fixed heading line before the throwable's
 * message and publishes a failed ResultViewState.
 */
package app.home;

import app.home.status.ResultViewState;

import app.network.ErrorUtils;

import io.reactivex.functions.Consumer;

public final class ResultsErrorConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public ResultsErrorConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        String errorMessage = "ប្រតិបត្តិការមិនជោគជ័យ\n" + ErrorUtils.getErrorMessage(th);
        HomeViewModel homeViewModel = this.viewModel;
        // Passes false for all three flags, null for the list and summary, and mask 49, the same
        // mask the response handler uses on failure.
        homeViewModel.mutableStatus.setValue(ResultViewState.copy$default(HomeViewModel.getStatusValue(homeViewModel), false, false, false, errorMessage, null, null, 49));
    }
}
