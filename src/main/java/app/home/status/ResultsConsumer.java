package app.home.status;

import com.midazo.sbc.remote.ResultSummary;
import com.midazo.sbc.remote.Results;
import com.midazo.sbc.remote.ResultsData;
import com.midazo.sbc.remote.ResultsResponse;

import e.n.s;

import g.a.y.g_2;

import h.r.b.n_2;

import java.util.List;

public final class ResultsConsumer<T> implements g_2 {
    public final StatusViewModel viewModel;

    public ResultsConsumer(StatusViewModel statusViewModel) {
        this.viewModel = statusViewModel;
    }

    @Override
    public void accept(Object o) {
        ResultsResponse resultsResponse = (ResultsResponse) o;
        s<ResultViewState> liveData;
        ResultViewState copy;
        ResultSummary resultSummary;
        List<Results> list;
        String str;
        boolean isSuccess;
        int mask;
        if (n_2.a(resultsResponse.getResultCode(), "1")) {
            liveData = this.viewModel.mutableState;
            copy = StatusViewModel.getStateValue(this.viewModel);
            ResultsData data = resultsResponse.getData();
            list = data != null ? data.getResults() : null;
            ResultsData summaryData = resultsResponse.getData();
            resultSummary = summaryData != null ? summaryData.getResultSummary() : null;
            str = null;
            isSuccess = true;
            mask = 1;
        } else {
            liveData = this.viewModel.mutableState;
            copy = StatusViewModel.getStateValue(this.viewModel);
            StringBuilder builder = f.b.a.a.a.p('[');
            builder.append(resultsResponse.getMessage().getMessage());
            builder.append(']');
            str = builder.toString();
            list = null;
            resultSummary = null;
            isSuccess = false;
            mask = 49;
        }
        ResultViewState updated = ResultViewState.copy$default(copy, false, isSuccess, false, str, list, resultSummary, mask);
        liveData.i(updated);
    }
}
