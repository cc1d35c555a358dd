/*
 * Turns a results response into a new ResultViewState on StatusViewModel's LiveData. A result code
 * of "1" is success: the results list and summary are read from the response data and the error is
 * cleared. Any other code wraps the message description in square brackets as the error and marks
 * failure. Both paths start from the current state and clear isProgress.
 */
package app.home.status;

import com.midazo.sbc.remote.ResultSummary;
import com.midazo.sbc.remote.Results;
import com.midazo.sbc.remote.ResultsData;
import com.midazo.sbc.remote.ResultsResponse;

import androidx.lifecycle.MutableLiveData;

import app.util.text.builder.StringBuilderHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultsConsumer implements Consumer {
    public final StatusViewModel viewModel;

    public ResultsConsumer(StatusViewModel statusViewModel) {
        this.viewModel = statusViewModel;
    }

    @Override
    public void accept(Object o) {
        ResultsResponse resultsResponse = (ResultsResponse) o;
        MutableLiveData<ResultViewState> liveData;
        ResultViewState stateValue;
        ResultSummary resultSummary;
        List<Results> list;
        String error;
        boolean isSuccess;
        int mask;
        if (Intrinsics.areEqual(resultsResponse.getResultCode(), "1")) {
            liveData = this.viewModel.mutableState;
            stateValue = StatusViewModel.getStateValue(this.viewModel);
            ResultsData data = resultsResponse.getData();
            // A null data object gives a null list here, and a null summary below, instead of an
            // exception.
            list = data != null ? data.getResults() : null;
            ResultsData summaryData = resultsResponse.getData();
            resultSummary = summaryData != null ? summaryData.getResultSummary() : null;
            error = null;
            isSuccess = true;
            // Mask 1 keeps only initial from the current state, so the new list and summary
            // replace the old ones even when they are null.
            mask = 1;
        } else {
            liveData = this.viewModel.mutableState;
            stateValue = StatusViewModel.getStateValue(this.viewModel);
            StringBuilder builder = StringBuilderHelper.startWith('[');
            builder.append(resultsResponse.getMessage().getDescription());
            builder.append(']');
            error = builder.toString();
            list = null;
            resultSummary = null;
            isSuccess = false;
            // Mask 49 (1+16+32) keeps initial, the current list and the current summary, so a
            // failed response leaves the last results in place and only sets the error and clears
            // isSuccess and isProgress.
            mask = 49;
        }
        ResultViewState updated = ResultViewState.copy$default(stateValue, false, isSuccess, false, error, list, resultSummary, mask);
        liveData.setValue(updated);
    }
}
