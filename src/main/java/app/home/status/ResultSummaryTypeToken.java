package app.home.status;

import com.midazo.sbc.remote.ResultSummary;

public final class ResultSummaryTypeToken extends f.e.b.s.a<ResultSummary> {
}
