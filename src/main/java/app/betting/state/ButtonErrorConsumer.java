/*
 * Error handler for the button request: it logs a fixed line and publishes a failed
 * BtnMasterState.
 */
package app.betting.state;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ButtonErrorConsumer implements Consumer {
    public final MasterViewModel viewModel;

    public ButtonErrorConsumer(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        Log.d("CfCreateBetting", "error");
        MasterViewModel masterViewModel = this.viewModel;
        // Mask 17 keeps the old initial flag and btnData, so loaded buttons stay, while isProgress
        // and isSuccess become false and the fixed message becomes the error.
        masterViewModel.mutableStateBtn.setValue(BtnMasterState.copy$default(MasterViewModel.getStateBtnValue(masterViewModel), false, false, "ប្រតិបត្តិការមិនជោគជ័យទេ!", false, null, 17));
    }
}
