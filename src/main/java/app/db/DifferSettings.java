/*
 * Holds three settings fixed at construction; the class never runs the executors or the callback
 * itself. itemCallback is a raw DiffUtil.ItemCallback, so its item type is not checked here.
 */
package app.db;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/** What a list differ runs with: the executors for the result and the diff, and the item comparison. */
public final class DifferSettings {
    public final Executor mainThreadExecutor;
    public final Executor backgroundThreadExecutor;
    public final DiffUtil.ItemCallback itemCallback;

    public DifferSettings(Executor mainThreadExecutor, Executor backgroundThreadExecutor, DiffUtil.ItemCallback itemCallback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.itemCallback = itemCallback;
    }
}
