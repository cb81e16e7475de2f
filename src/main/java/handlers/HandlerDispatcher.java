/*
 * Holds only the handler, set once at construction and read directly by callers.
 */
package handlers;

import android.os.Handler;

/**
 * kotlinx's HandlerContext as MultiCaseLambda's cancel hook (branch 3) reads it: the handler that
 * delayed blocks are posted to (the library keeps it private).
 */
public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
