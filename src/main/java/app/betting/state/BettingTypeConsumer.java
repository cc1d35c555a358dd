/*
 * Turns a betting-type response into a new master state on the view model's LiveData. A result
 * code of "1" counts as success and passes the returned list with no error. Any other code wraps
 * the server message's description in square brackets as the error and marks failure. Both paths
 * copy the current state and publish the copy with setValue.
 */
package app.betting.state;

import com.midazo.sbc.remote.BettingTypeData;
import com.midazo.sbc.remote.BettingTypeResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.util.text.builder.StringBuilderHelper;

public final class BettingTypeConsumer implements Consumer {
    public final MasterViewModel viewModel;

    public BettingTypeConsumer(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        BettingTypeResponse bettingTypeResponse = (BettingTypeResponse) o;
        MutableLiveData<BettingTypeMasterState> liveData;
        List<BettingTypeData> list;
        BettingTypeMasterState stateValue;
        String error;
        boolean isSuccess;
        int mask;
        // The comparison is null-tolerant, so a null result code goes to the failure branch.
        if (Intrinsics.areEqual(bettingTypeResponse.getResultCode(), "1")) {
            liveData = this.viewModel.mutableStateMaster;
            stateValue = MasterViewModel.getStateMasterValue(this.viewModel);
            list = bettingTypeResponse.getData();
            error = null;
            isSuccess = true;
            // Mask 1 sets only the first argument's bit; the fifth argument, the response list, is
            // not masked.
            mask = 1;
        } else {
            liveData = this.viewModel.mutableStateMaster;
            stateValue = MasterViewModel.getStateMasterValue(this.viewModel);
            StringBuilder builder = StringBuilderHelper.startWith('[');
            builder.append(bettingTypeResponse.getMessage().getDescription());
            builder.append(']');
            error = builder.toString();
            list = null;
            isSuccess = false;
            // Mask 17 adds the fifth argument's bit (16) to bit 1, so the null list argument here
            // is covered by the mask as well.
            mask = 17;
        }
        BettingTypeMasterState updated = BettingTypeMasterState.copy$default(stateValue, false, false, error, isSuccess, list, mask);
        // LiveData.setValue has to be called on the main thread.
        liveData.setValue(updated);
    }
}
