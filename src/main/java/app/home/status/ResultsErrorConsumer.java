package app.home.status;

import app.network.ErrorUtils;

import e.n.s;

import g.a.y.g_2;

import h.r.b.n_2;

public final class ResultsErrorConsumer<T> implements g_2 {
    public final StatusViewModel viewModel;

    public ResultsErrorConsumer(StatusViewModel statusViewModel) {
        this.viewModel = statusViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        n_2.d(th, "it");
        String message = "\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u1798\u17b7\u1793\u1787\u17c4\u1782\u1787\u17d0\u1799\n"
                + ErrorUtils.getErrorMessage(th);
        s<ResultViewState> liveData = this.viewModel.mutableState;
        liveData.i(ResultViewState.copy$default(StatusViewModel.getStateValue(this.viewModel), false, false, false, message, null, null, 49));
    }
}
