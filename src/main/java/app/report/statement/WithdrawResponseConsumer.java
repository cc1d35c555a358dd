package app.report.statement;

import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;
import com.midazo.sbc.R;
import com.midazo.sbc.remote.ReportWithdraw;
import com.midazo.sbc.remote.ReportWithdrawResponse;
import com.midazo.sbc.screen.report.StatementFragment;

import e.q.b.s;

import h.r.b.n_2;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WithdrawResponseConsumer<T> implements Consumer {
    public final StatementFragment fragment;

    public WithdrawResponseConsumer(StatementFragment statementFragment) {
        this.fragment = statementFragment;
    }

    @Override
    public void accept(Object obj) {
        ReportWithdrawResponse reportWithdrawResponse = (ReportWithdrawResponse) obj;
        ProgressBar progressBar = (ProgressBar) this.fragment.findViewCached(R.id.progress);
        n_2.d(progressBar, "progress");
        progressBar.setVisibility(8);
        if (n_2.a(reportWithdrawResponse.getResultCode(), "1")) {
            ((MaterialTextView) this.fragment.findViewCached(R.id.tvWithTurnOver)).setText(reportWithdrawResponse.getData().getTurnOver());
            reportWithdrawResponse.getData().getCurrentPage();
            this.fragment.getClass();
            reportWithdrawResponse.getData().getLastPage();
            this.fragment.getClass();
            List<ReportWithdraw> reports = reportWithdrawResponse.getData().getReports();
            StatementFragment statementFragment = this.fragment;
            statementFragment.withdraws = StatementFragment.concatLists(statementFragment, statementFragment.withdraws, reports);
            StatementFragment owner = this.fragment;
            s adapter = owner.withdrawAdapter;
            if (adapter != null) {
                adapter.l(owner.withdraws);
                this.fragment.getClass();
                return;
            }
            n_2.m("adapterWith");
            throw null;
        }
        reportWithdrawResponse.getMessage().getText();
    }
}
