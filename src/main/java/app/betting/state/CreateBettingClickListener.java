/*
 * Shows a confirmation dialog's positive action, which asks the fragment's view model to place a
 * bet for the stored amount and bet id. It sets the view model's progress flag before subscribing,
 * so a second tap ignores the request while one is pending. The API call runs on the IO scheduler,
 * and results come back on the main thread to the view model's response and error consumers.
 */
package app.betting.state;

import android.content.DialogInterface;

import com.midazo.sbc.remote.CreateBetting;
import com.midazo.sbc.screen.main.cflive.Betting.CfBetFragment;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CreateBettingClickListener implements DialogInterface.OnClickListener {
    public final String betId;
    public final int betAmount;
    public final CfBetFragment fragment;

    public CreateBettingClickListener(CfBetFragment cfBetFragment, int betAmount, String betId) {
        this.fragment = cfBetFragment;
        this.betAmount = betAmount;
        this.betId = betId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The view model is a late-initialised property, so clicking before the fragment has set
        // it fails here rather than later.
        MasterViewModel viewModel = this.fragment.cfBetViewModel;
        if (viewModel == null) {
            // The helper always throws, and the following throw null only satisfies the compiler's
            // flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("cfBetViewModel");
            throw null;
        }
        CreateBetting createBetting = new CreateBetting(this.betAmount, this.betId);
        BetViewState current = viewModel.mutableState.getValue();
        // Only one betting request at a time
        if (!current.isProgress) {
            MutableLiveData<BetViewState> mutableState = viewModel.mutableState;
            // Under Kotlin's copy$default convention, mask 29 (binary 11101) keeps every field
            // except the second from the current state, so only the second argument, true, takes
            // effect.
            mutableState.setValue(BetViewState.copy$default(mutableState.getValue(), false, true, null, false, null, 29));
            // Adding the subscription to the view model's disposables lets it be cancelled with
            // the view model.
            viewModel.disposables.add(viewModel.apiService.createBetting(createBetting).timeout(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BettingResponseConsumer<>(viewModel), new BettingErrorConsumer<>(viewModel)));
        }
        // The dialog closes whether or not a new request was started.
        dialogInterface.dismiss();
    }
}
