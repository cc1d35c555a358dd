/*
 * Converts a button API response into a new BtnMasterState on the view model. A result code of "1"
 * stores the returned list with success set. Any other code stores the bracketed server
 * description as the error. Each branch prepares the state holder, the current value and the new
 * field values, and the final copy$default call merges them using the chosen mask.
 */
package app.betting.state;

import android.util.Log;

import com.midazo.sbc.remote.BtnData;
import com.midazo.sbc.remote.ButtonResponse;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ButtonResponseConsumer implements Consumer {
    public final MasterViewModel viewModel;

    public ButtonResponseConsumer(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        ButtonResponse buttonResponse = (ButtonResponse) o;
        MutableLiveData<BtnMasterState> mutableStateBtn;
        List<BtnData> data;
        BtnMasterState stateBtnValue;
        String error;
        boolean success;
        int mask;
        // Intrinsics.areEqual is null-safe, so a null result code counts as failure.
        if (Intrinsics.areEqual(buttonResponse.getResultCode(), "1")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("api result : ");
            stringBuilder.append(buttonResponse.getData());
            Log.d("CfCreateBetting", stringBuilder.toString());
            mutableStateBtn = this.viewModel.mutableStateBtn;
            stateBtnValue = MasterViewModel.getStateBtnValue(this.viewModel);
            data = buttonResponse.getData();
            error = null;
            success = true;
            // With mask 1, only initial keeps its old value; isProgress becomes false, error null,
            // isSuccess true, and btnData becomes the new list.
            mask = 1;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("api result : ");
            stringBuilder.append(buttonResponse.getResultCode());
            Log.d("CfCreateBetting", stringBuilder.toString());
            mutableStateBtn = this.viewModel.mutableStateBtn;
            stateBtnValue = MasterViewModel.getStateBtnValue(this.viewModel);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append('[');
            stringBuilder2.append(buttonResponse.getMessage().getDescription());
            stringBuilder2.append(']');
            error = stringBuilder2.toString();
            data = null;
            success = false;
            // Mask 17 also keeps the old btnData, so the null set above is ignored and the last
            // loaded buttons survive a failed refresh.
            mask = 17;
        }
        // setValue must be called on the main thread.
        mutableStateBtn.setValue(BtnMasterState.copy$default(stateBtnValue, false, false, error, success, data, mask));
    }
}
