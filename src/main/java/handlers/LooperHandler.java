/*
 * Subclasses Handler only to fix the looper at construction; it adds no behaviour.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
