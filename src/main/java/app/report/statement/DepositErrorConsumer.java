package app.report.statement;

import android.widget.ProgressBar;

import app.network.ErrorUtils;

import com.midazo.sbc.R;
import com.midazo.sbc.screen.report.StatementFragment;

import h.r.b.n_2;

import io.reactivex.functions.Consumer;

public final class DepositErrorConsumer<T> implements Consumer {
    public final StatementFragment fragment;

    public DepositErrorConsumer(StatementFragment statementFragment) {
        this.fragment = statementFragment;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ProgressBar progressBar = (ProgressBar) this.fragment.findViewCached(R.id.progress);
        n_2.d(progressBar, "progress");
        progressBar.setVisibility(8);
        n_2.d(error, "it");
        ErrorUtils.handleError(error);
    }
}
