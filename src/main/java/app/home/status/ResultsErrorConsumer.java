/*
 * Handles an error from the results request. It builds a message from a fixed text, a line break
 * and the text that ErrorUtils gives for the throwable, then publishes it as the error of a copy
 * of the current ResultViewState. Mask 49 keeps initial, the list and the summary, while isSuccess
 * and isProgress become false.
 */
package app.home.status;

import app.network.ErrorUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsErrorConsumer implements Consumer {
    public final StatusViewModel viewModel;

    public ResultsErrorConsumer(StatusViewModel statusViewModel) {
        this.viewModel = statusViewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        String message = "\u1794\u17d2\u179a\u178f\u17b7\u1794\u178f\u17d2\u178f\u17b7\u1780\u17b6\u179a\u1798\u17b7\u1793\u1787\u17c4\u1782\u1787\u17d0\u1799\n"
                + ErrorUtils.getErrorMessage(th);
        MutableLiveData<ResultViewState> liveData = this.viewModel.mutableState;
        liveData.setValue(ResultViewState.copy$default(StatusViewModel.getStateValue(this.viewModel), false, false, false, message, null, null, 49));
    }
}
