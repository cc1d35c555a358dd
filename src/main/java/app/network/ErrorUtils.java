/*
 * Turns a throwable into display text, logs errors under one tag, and wraps a view's clicks so
 * rapid repeats are dropped.
 */
package app.network;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorUtils {
    public static String getErrorMessage(Throwable throwable) {
        // Falls back to the simple class name when the message is null, e.g. a bare IOException
        // yields IOException.
        return throwable.getMessage() != null ? throwable.getMessage() : throwable.getClass().getSimpleName();
    }

    public static void handleError(Throwable throwable) {
        Log.e("ErrorUtils", getErrorMessage(throwable), throwable);
    }

    // A click listener that ignores clicks within a second of the last one it took.
    public static void setThrottledClick(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // The first click always passes, as lastClick starts at 0. Clicks at 5000 and 5600
                // ms: the second is dropped (600 < 1000), and dropped clicks leave lastClick
                // unchanged.
                if (lastClick != 0 && now - lastClick < 1000) {
                    return;
                }
                lastClick = now;
                onClick.invoke(v);
            }
        });
    }
}
