/*
 * Turns a betting API response into a new BetViewState on the view model. A result code of exactly
 * "1" counts as success and carries the response data forward. Any other code, including null,
 * becomes a failure whose error text is the server's description wrapped in square brackets. Both
 * branches only fill local variables, so a single setValue call at the end publishes the state.
 */
package app.betting.state;

import android.util.Log;

import com.midazo.sbc.remote.BettingData;
import com.midazo.sbc.remote.BettingResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BettingResponseConsumer<T> implements Consumer {
    public final MasterViewModel viewModel;

    public BettingResponseConsumer(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        BettingResponse bettingResponse = (BettingResponse) o;
        MutableLiveData<BetViewState> mutableState;
        BettingData bettingData;
        BetViewState stateValue;
        String error;
        boolean success;
        int mask;
        // Intrinsics.areEqual is null-safe, so a missing result code goes to the failure branch
        // instead of throwing.
        if (Intrinsics.areEqual(bettingResponse.getResultCode(), "1")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("api result : ");
            stringBuilder.append(bettingResponse.getData());
            Log.d("CfCreateBetting", stringBuilder.toString());
            mutableState = this.viewModel.mutableState;
            stateValue = MasterViewModel.getStateValue(this.viewModel);
            bettingData = bettingResponse.getData();
            error = null;
            success = true;
            mask = 1;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("api result : ");
            stringBuilder.append(bettingResponse.getResultCode());
            Log.d("CfCreateBetting", stringBuilder.toString());
            mutableState = this.viewModel.mutableState;
            stateValue = MasterViewModel.getStateValue(this.viewModel);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append('[');
            stringBuilder2.append(bettingResponse.getMessage().getDescription());
            stringBuilder2.append(']');
            // For example, a description of timeout becomes the error text [timeout].
            error = stringBuilder2.toString();
            bettingData = null;
            success = false;
            mask = 17;
        }
        // LiveData.setValue throws when called off the main thread, so the subscription must
        // deliver this consumer there.
        mutableState.setValue(BetViewState.copy$default(stateValue, false, false, error, success, bettingData, mask));
    }
}
