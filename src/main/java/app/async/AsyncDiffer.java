package app.async;

import app.db.DifferSettings;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import items.ItemHolder;

import helpers.FeatureFlags;

import runtime.TypeGuard;

public final class AsyncDiffer {

    public final AdapterListUpdateCallback updateCallback;
    public int maxScheduledGeneration;
    public final CopyOnWriteArrayList listeners;
    public final ItemHolder adapter;
    public final DifferSettings config;
    public final Executor mainThreadExecutor;

    /**
     * A null adapter is passed to checkNotNull before anything is stored.
     */
    public AsyncDiffer(ItemHolder adapter, DifferSettings config) {
        this.listeners = new CopyOnWriteArrayList();
        FeatureFlags.checkNotNull(adapter, "adapter");
        this.adapter = adapter;
        this.config = config;
        this.updateCallback = new AdapterListUpdateCallback(adapter);
        // Created every time but used only when config supplies no main-thread executor.
        Executor executor = new HandlerExecutor(0);
        Executor intervalAnimator = (Executor) config.mainThreadExecutor;
        this.mainThreadExecutor = intervalAnimator != null ? intervalAnimator : executor;

    }

    /**
     * With no registered listeners, only the commit callback runs, and a null callback is skipped.
     */
    public final void notifyListeners(Runnable commitCallback) {
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            TypeGuard.check(iterator.next());
            List list = this.adapter.data;
            throw null;
        } else {
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
    }
}
