package app.betting.state;

import com.midazo.sbc.remote.BettingTypeData;
import com.midazo.sbc.remote.BettingTypeResponse;

import e.n.s;

import g.a.y.g_2;

import h.r.b.n_2;

import java.util.List;

public final class BettingTypeConsumer<T> implements g_2 {
    public final MasterViewModel viewModel;

    public BettingTypeConsumer(MasterViewModel masterViewModel) {
        this.viewModel = masterViewModel;
    }

    @Override
    public void accept(Object o) {
        BettingTypeResponse bettingTypeResponse = (BettingTypeResponse) o;
        s<BettingTypeMasterState> liveData;
        List<BettingTypeData> list;
        BettingTypeMasterState copy;
        String str;
        boolean isSuccess;
        int mask;
        if (n_2.a(bettingTypeResponse.getResultCode(), "1")) {
            liveData = this.viewModel.mutableStateMaster;
            copy = MasterViewModel.getStateMasterValue(this.viewModel);
            list = bettingTypeResponse.getData();
            str = null;
            isSuccess = true;
            mask = 1;
        } else {
            liveData = this.viewModel.mutableStateMaster;
            copy = MasterViewModel.getStateMasterValue(this.viewModel);
            StringBuilder builder = f.b.a.a.a.p('[');
            builder.append(bettingTypeResponse.getMessage().getMessage());
            builder.append(']');
            str = builder.toString();
            list = null;
            isSuccess = false;
            mask = 17;
        }
        BettingTypeMasterState updated = BettingTypeMasterState.copy$default(copy, false, false, str, isSuccess, list, mask);
        liveData.i(updated);
    }
}
