package app.home.status;

import com.midazo.sbc.remote.Results;

import java.util.List;

public final class ResultsListTypeToken extends f.e.b.s.a<List<? extends Results>> {
}
