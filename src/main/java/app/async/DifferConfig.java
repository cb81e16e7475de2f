/*
 * Builds DifferSettings from an item callback, an optional main-thread executor, and one
 * background pool that all instances share.
 */
package app.async;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.db.DifferSettings;

public final class DifferConfig {

    public Executor mainThreadExecutor;
    public static ExecutorService sDiffExecutor = null;
    public static final Object sExecutorLock = new Object();

    public final DiffUtil.ItemCallback itemCallback;

    public DifferConfig(DiffUtil.ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public final DifferSettings build() {
        // The lock ensures the pool is created only once, even when several threads call build at
        // the same moment, so every settings object gets the same two-thread pool.
        synchronized (sExecutorLock) {
            if (sDiffExecutor == null) {
                sDiffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        // mainThreadExecutor may still be null here, in which case AsyncDiffer falls back to a
        // flag-0 HandlerExecutor.
        return new DifferSettings(mainThreadExecutor, sDiffExecutor, itemCallback);
    }
}
