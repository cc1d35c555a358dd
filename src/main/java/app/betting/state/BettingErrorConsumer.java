/*
 * Error handler for a betting request: it logs the throwable's message under the CfCreateBetting
 * tag and publishes a failed state to the view model's betting LiveData.
 */
package app.betting.state;

import android.util.Log;

import app.network.ErrorUtils;

import io.reactivex.functions.Consumer;

public final class BettingErrorConsumer<T> implements Consumer {
    public final MasterViewModel viewModel;

    public BettingErrorConsumer(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Log.d("CfCreateBetting", ErrorUtils.getErrorMessage(th));
        MasterViewModel masterViewModel = this.viewModel;
        // The copy gets two false flags, a fixed failure message, a false success flag, null data
        // and mask 17; setValue must run on the main thread.
        masterViewModel.mutableState.setValue(BetViewState.copy$default(MasterViewModel.getStateValue(masterViewModel), false, false, "ប្រតិបត្តិការមិនជោគជ័យទេ!", false, null, 17));
    }
}
