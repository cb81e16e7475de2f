/*
 * Logs at error level under the ErrorLog tag. The new Throwable records the stack of whoever calls
 * report.
 */
package logging;

import android.util.Log;

/** Reports a state the caller did not expect, with the caller's stack. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report() {
        Log.e("ErrorLog", "unexpected state", new Throwable());
    }
}
