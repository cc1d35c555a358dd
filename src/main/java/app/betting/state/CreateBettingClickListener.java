package app.betting.state;

import android.content.DialogInterface;

import com.midazo.sbc.remote.CreateBetting;
import com.midazo.sbc.screen.main.cflive.Betting.CfBetFragment;

import e.n.s;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CreateBettingClickListener implements DialogInterface.OnClickListener {
    public final String $betAmount;
    public final int $betType;
    public final CfBetFragment fragment;

    public CreateBettingClickListener(CfBetFragment cfBetFragment, int betType, String betAmount) {
        this.fragment = cfBetFragment;
        this.$betType = betType;
        this.$betAmount = betAmount;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MasterViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cfBetViewModel");
            throw null;
        }
        CreateBetting createBetting = new CreateBetting(this.$betType, this.$betAmount);
        BetViewState current = (BetViewState) viewModel.mutableState.d();
        // Only one betting request at a time
        if (!current.isProgress) {
            s<BetViewState> mutableState = viewModel.mutableState;
            mutableState.i(BetViewState.copy$default((BetViewState) mutableState.d(), false, true, null, false, null, 29));
            viewModel.disposables.c(viewModel.apiService.createBetting(createBetting).f(60L, TimeUnit.SECONDS).e(g.a.c0.a.b_3).b(AndroidSchedulers.mainThread()).c(new BettingResponseConsumer<>(viewModel), new BettingErrorConsumer<>(viewModel)));
        }
        dialogInterface.dismiss();
    }
}
