package app.report.statement;

import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;
import com.midazo.sbc.R;
import com.midazo.sbc.remote.ReportDeposit;
import com.midazo.sbc.remote.ReportDepositResponse;
import com.midazo.sbc.screen.report.StatementFragment;

import e.q.b.s;

import h.r.b.n_2;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DepositResponseConsumer<T> implements Consumer {
    public final StatementFragment fragment;

    public DepositResponseConsumer(StatementFragment statementFragment) {
        this.fragment = statementFragment;
    }

    @Override
    public void accept(Object obj) {
        ReportDepositResponse reportDepositResponse = (ReportDepositResponse) obj;
        ProgressBar progressBar = (ProgressBar) this.fragment.findViewCached(R.id.progress);
        n_2.d(progressBar, "progress");
        progressBar.setVisibility(8);
        if (n_2.a(reportDepositResponse.getResultCode(), "1")) {
            ((MaterialTextView) this.fragment.findViewCached(R.id.tvDepTurnOver)).setText(reportDepositResponse.getData().getTurnOver());
            reportDepositResponse.getData().getCurrentPage();
            this.fragment.getClass();
            reportDepositResponse.getData().getLastPage();
            this.fragment.getClass();
            List<ReportDeposit> reports = reportDepositResponse.getData().getReports();
            StatementFragment statementFragment = this.fragment;
            statementFragment.deposits = StatementFragment.concatLists(statementFragment, statementFragment.deposits, reports);
            StatementFragment owner = this.fragment;
            s adapter = owner.depositAdapter;
            if (adapter != null) {
                adapter.l(owner.deposits);
                this.fragment.getClass();
                return;
            }
            n_2.m("adapterDep");
            throw null;
        }
        reportDepositResponse.getMessage().getText();
    }
}
