/*
 * Handles a failed betting-type request by publishing, on the view model's master LiveData, a copy
 * of the current master state that carries a fixed error message; mask 17 (1+16) sets the bits for
 * the first and fifth arguments, the leading false and the null.
 */
package app.betting.state;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class BettingErrorConsumer2 implements Consumer {
    public final MasterViewModel viewModel;

    public BettingErrorConsumer2(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        MutableLiveData<BettingTypeMasterState> liveData = this.viewModel.mutableStateMaster;
        liveData.setValue(BettingTypeMasterState.copy$default(MasterViewModel.getStateMasterValue(this.viewModel), false, false,
                "\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u1798\u17b7\u1793\u1787\u17c4\u1782\u1787\u17d0\u1799\u1791\u17c1!",
                false, null, 17));
    }
}
