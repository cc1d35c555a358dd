/*
 * Handles a failed withdraw statement request. It hides the fragment's progress bar and then
 * passes the throwable to ErrorUtils.handleError.
 */
package app.report.statement;

import android.view.View;
import android.widget.ProgressBar;

import app.network.ErrorUtils;

import com.midazo.sbc.R;
import com.midazo.sbc.screen.report.StatementFragment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class WithdrawErrorConsumer implements Consumer {
    public final StatementFragment fragment;

    public WithdrawErrorConsumer(StatementFragment statementFragment) {
        this.fragment = statementFragment;
    }

    @Override
    public void accept(Object obj) {
        // The stream delivers the error as Object, so it is cast back to Throwable.
        Throwable error = (Throwable) obj;
        // requireView() throws IllegalStateException if the fragment has no view, for example
        // after it has been destroyed.
        ProgressBar progressBar = this.fragment.requireView().findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        progressBar.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ErrorUtils.handleError(error);
    }
}
