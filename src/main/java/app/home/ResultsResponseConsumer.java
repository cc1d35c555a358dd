/*
 * Converts a results API response into a new ResultViewState on the view model. A result code of
 * "1" pulls the result list and summary out of the response data. Any other code builds a
 * bracketed error from the server description and leaves both as null. One copy$default call then
 * merges these values into the current state.
 */
package app.home;

import com.midazo.sbc.remote.ResultSummary;
import com.midazo.sbc.remote.ResultsData;
import com.midazo.sbc.remote.ResultsResponse;

import app.home.status.ResultViewState;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultsResponseConsumer<T> implements Consumer {
    public final HomeViewModel viewModel;

    public ResultsResponseConsumer(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public void accept(Object o) {
        ResultsResponse resultsResponse = (ResultsResponse) o;
        MutableLiveData<ResultViewState> status;
        ResultViewState resultViewState;
        boolean success;
        String error;
        List results;
        ResultSummary resultSummary;
        int mask;
        // Intrinsics.areEqual is null-safe, so a null result code takes the failure branch.
        if (Intrinsics.areEqual(resultsResponse.getResultCode(), "1")) {
            status = this.viewModel.mutableStatus;
            resultViewState = HomeViewModel.getStatusValue(this.viewModel);
            ResultsData data = resultsResponse.getData();
            // Data may be null even when the code is "1"; then both results and the summary become
            // null instead of throwing.
            results = data != null ? data.getResults() : null;
            ResultsData data2 = resultsResponse.getData();
            resultSummary = data2 != null ? data2.getResultSummary() : null;
            error = null;
            success = true;
            mask = 1;
        } else {
            status = this.viewModel.mutableStatus;
            resultViewState = HomeViewModel.getStatusValue(this.viewModel);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('[');
            stringBuilder.append(resultsResponse.getMessage().getDescription());
            stringBuilder.append(']');
            error = stringBuilder.toString();
            results = null;
            resultSummary = null;
            success = false;
            mask = 49;
        }
        // Argument order is state, false, success, false, error, results, summary and mask; the
        // mask is 1 on success and 49 on failure.
        status.setValue(ResultViewState.copy$default(resultViewState, false, success, false, error, results, resultSummary, mask));
    }
}
