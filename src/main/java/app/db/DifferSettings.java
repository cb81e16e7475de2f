package app.db;

import androidx.recyclerview.widget.o_2;

import java.util.concurrent.Executor;

/** What a list differ runs with: the executors for the result and the diff, and the item comparison. */
public final class DifferSettings {
    public final Executor mainThreadExecutor;
    public final Executor backgroundThreadExecutor;
    public final o_2 itemCallback;

    public DifferSettings(Executor mainThreadExecutor, Executor backgroundThreadExecutor, o_2 itemCallback) {
        this.mainThreadExecutor = mainThreadExecutor;
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.itemCallback = itemCallback;
    }
}
