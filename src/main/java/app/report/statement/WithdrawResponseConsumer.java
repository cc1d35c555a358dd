/*
 * Handles a withdraw statement response. It first hides the progress bar. When the result code is
 * "1" it shows the total amount in the withdraw turnover text, merges this page's reports into the
 * fragment's stored withdraws and submits that list to the withdraw adapter. Any other result code
 * changes nothing else on screen.
 */
package app.report.statement;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;
import com.midazo.sbc.R;
import com.midazo.sbc.remote.ReportWithdraw;
import com.midazo.sbc.remote.ReportWithdrawResponse;
import com.midazo.sbc.screen.report.StatementFragment;

import app.data.report.common.adapter.ReportAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WithdrawResponseConsumer implements Consumer {
    public final StatementFragment fragment;

    public WithdrawResponseConsumer(StatementFragment statementFragment) {
        this.fragment = statementFragment;
    }

    @Override
    public void accept(Object obj) {
        ReportWithdrawResponse reportWithdrawResponse = (ReportWithdrawResponse) obj;
        ProgressBar progressBar = this.fragment.requireView().findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        progressBar.setVisibility(View.GONE);
        // The code is compared as the string "1" with null-aware equality, so a null code counts
        // as a failure.
        if (Intrinsics.areEqual(reportWithdrawResponse.getResultCode(), "1")) {
            ((MaterialTextView) this.fragment.requireView().findViewById(R.id.tvWithTurnOver)).setText(reportWithdrawResponse.getData().getTotalAmount());
            reportWithdrawResponse.getData().getPage();
            reportWithdrawResponse.getData().getTotalPages();
            List<ReportWithdraw> reports = reportWithdrawResponse.getData().getReports();
            StatementFragment statementFragment = this.fragment;
            // The merged list replaces the fragment's field, so reports gathered over later pages
            // are kept for the next response.
            statementFragment.withdraws = statementFragment.concatLists(statementFragment.withdraws, reports);
            ReportAdapter adapter = statementFragment.withdrawAdapter;
            // A null adapter means the fragment never set it, and Kotlin's uninitialized-property
            // exception is then thrown, naming "withdrawAdapter".
            if (adapter != null) {
                adapter.submitList(statementFragment.withdraws);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("withdrawAdapter");
            throw null;
        }
        reportWithdrawResponse.getMessage().getDescription();
    }
}
