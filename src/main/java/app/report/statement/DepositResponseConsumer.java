/*
 * Handles a deposit statement response. It first hides the progress bar. When the result code is
 * "1" it shows the total amount in the deposit turnover text, merges this page's reports into the
 * fragment's stored deposits and submits that list to the deposit adapter. Any other result code
 * changes nothing else on screen.
 */
package app.report.statement;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;
import com.midazo.sbc.R;
import com.midazo.sbc.remote.ReportDeposit;
import com.midazo.sbc.remote.ReportDepositResponse;
import com.midazo.sbc.screen.report.StatementFragment;

import app.data.report.common.adapter.ReportAdapter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DepositResponseConsumer implements Consumer {
    public final StatementFragment fragment;

    public DepositResponseConsumer(StatementFragment statementFragment) {
        this.fragment = statementFragment;
    }

    @Override
    public void accept(Object obj) {
        ReportDepositResponse reportDepositResponse = (ReportDepositResponse) obj;
        ProgressBar progressBar = this.fragment.requireView().findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        progressBar.setVisibility(View.GONE);
        // The code is compared as the string "1" with null-aware equality, so a null code counts
        // as a failure.
        if (Intrinsics.areEqual(reportDepositResponse.getResultCode(), "1")) {
            ((MaterialTextView) this.fragment.requireView().findViewById(R.id.tvDepTurnOver)).setText(reportDepositResponse.getData().getTotalAmount());
            reportDepositResponse.getData().getPage();
            reportDepositResponse.getData().getTotalPages();
            List<ReportDeposit> reports = reportDepositResponse.getData().getReports();
            StatementFragment statementFragment = this.fragment;
            // The merged list replaces the fragment's field, so reports gathered over later pages
            // are kept for the next response.
            statementFragment.deposits = statementFragment.concatLists(statementFragment.deposits, reports);
            ReportAdapter adapter = statementFragment.depositAdapter;
            // A null adapter means the fragment never set it, and Kotlin's uninitialized-property
            // exception is then thrown, naming "depositAdapter".
            if (adapter != null) {
                adapter.submitList(statementFragment.deposits);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("depositAdapter");
            throw null;
        }
        reportDepositResponse.getMessage().getDescription();
    }
}
