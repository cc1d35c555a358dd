/*
 * Gson type token carrying the generic type List of Results, which a plain class literal cannot
 * express.
 */
package app.home.status;

import com.google.gson.reflect.TypeToken;
import com.midazo.sbc.remote.Results;

import java.util.List;

public final class ResultsListTypeToken extends TypeToken<List<? extends Results>> {
}
