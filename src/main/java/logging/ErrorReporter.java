/*
 * Writes one fixed warning under the PostPopup tag. It takes no arguments, so the log entry
 * carries no further detail.
 */
package logging;

import android.util.Log;

/** Reports a post that was refused before sending (no sticker chosen) to the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report() {
        Log.w("PostPopup", "not sent: no sticker chosen");
    }
}
