/*
 * Gson type token for ResultSummary, giving Gson the full type to parse into.
 */
package app.home.status;

import com.google.gson.reflect.TypeToken;
import com.midazo.sbc.remote.ResultSummary;

public final class ResultSummaryTypeToken extends TypeToken<ResultSummary> {
}
