package app.async;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import app.db.DifferSettings;

import java.util.ArrayList;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import adapter.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNull(adapter, "adapter");
        this.adapter = adapter;
        this.config = config;
        this.updateCallback = new AdapterListUpdateCallback(adapter);
        // Created every time but used only when config supplies no main-thread executor.
        Executor executor = new HandlerExecutor(0);
        Executor intervalAnimator = (Executor) config.mainThreadExecutor;
        this.mainThreadExecutor = intervalAnimator != null ? intervalAnimator : executor;

    }

    /**
     * Diffs newList against the shown list on the background executor; a list submitted later
     * makes this one's result be dropped.
     */
    public final void submitList(ArrayList newList, Runnable commitCallback) {
        int runGeneration = ++this.maxScheduledGeneration;
        this.config.backgroundThreadExecutor.execute(new DeferredDeepLinkTask(this, this.adapter.data, newList, runGeneration, commitCallback));
    }

    /**
     * Shows newList and hands the diff's updates to the adapter.
     */
    public final void latchList(List newList, DiffUtil.DiffResult result, Runnable commitCallback) {
        List previousList = this.adapter.data;
        this.adapter.data = newList;
        result.dispatchUpdatesTo(this.updateCallback);
        notifyListeners(previousList, commitCallback);
    }

    /**
     * Each listener gets the previous and the current list; then the commit callback runs, and a
     * null callback is skipped.
     */
    public final void notifyListeners(List previousList, Runnable commitCallback) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            AsyncListDiffer.ListListener listener = TypeGuard.check(iterator.next());
            List list = this.adapter.data;
            listener.onCurrentListChanged(previousList, list);
        }
        {
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
    }
}
