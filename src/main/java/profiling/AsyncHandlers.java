/*
 * Static factory for async Handlers on a given Looper; HandlerCompat chooses how to create one on
 * each API level.
 */
package profiling;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** A Handler whose messages are not held back by sync barriers (HandlerCompat.createAsync). */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
