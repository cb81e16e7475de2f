/*
 * Packs several unrelated callbacks into one class: each constructor fixes kind and what primary,
 * secondary and flag hold, and each method casts them to the types its role set up. Kind 0
 * completes a future with a list and cancels a scheduled future; kind 2 is a lock-guarded listener
 * queue; kind 3 joins ints into a builder; kind 4 reads a string resource once; kind 5 ends a task
 * chain by caching a config container. Other kinds except 6 track requests in a weak set plus a
 * pending list. finishAnimation relies on callers setting the fields to a shown panel and an
 * animation host.
 */
package app.camera;

import android.content.Context;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.bumptech.glide.request.Request;

import common.ResourceUtil;
import config.CacheClient;
import config.ConfigContainer;
import effects.PanelAnimator;
import encoding.EntryInfo;
import encoding.EntryWriter;
import encoding.IntEntryVisitor;
import futures.ResultCallback;
import hosting.HostAdapter;
import listeners.ChainedListener;
import motion.Easing;
import overlay.AnimationHost;
import overlay.Panel;
import taskutil.TaskFactory;
import tasks.PendingTask;
import tasks.QueuedListener;
import tasks.SuccessStep;
import text.StringJoin;
import util.CollectionUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

public final class Dispatcher implements ResultCallback, IntEntryVisitor, SuccessStep {
    // Selects which role this instance plays; primary and secondary hold that role's state.
    public final int kind;
    public Object primary;
    public Object secondary;
    /**
     * Its meaning depends on the role: first-value marker, paused, draining, lookup-done,
     * drop-nulls or update-cache.
     */
    public boolean flag;

    public Dispatcher(CacheClient client, ConfigContainer container) {
        kind = 5;
        primary = client;
        flag = true;
        secondary = container;
    }

    /**
     * Kind 2 gets only a lock object, its queue made on first enqueue; kind 6 leaves every field
     * null; any other kind gets a weakly held request set and a strongly held pending list.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        if (kind != 2) {
            if (kind != 6) {
                primary = Collections.newSetFromMap(new WeakHashMap());
                secondary = new ArrayList();
                return;
            }
            return;
        }
        primary = new Object();
    }

    public Dispatcher(Context context) {
        kind = 4;
        flag = false;
        primary = context;
    }

    public Dispatcher(boolean removeNulls, CallbackToFutureAdapter.Completer sink, ScheduledFuture future) {
        kind = 0;
        flag = removeNulls;
        primary = sink;
        secondary = future;
    }

    public Dispatcher(EntryWriter writer, StringBuilder sb) {
        kind = 3;
        secondary = writer;
        primary = sb;
        flag = true;
    }

    /**
     * With no host nothing happens; if the target has no panel or it cannot animate, the shown
     * panel is hidden at once with flag passed through, otherwise the target's animator runs 300
     * ms with a ChainedListener holding this dispatcher.
     */
    public static void finishAnimation(Dispatcher dispatcher) {
        AnimationHost host = (AnimationHost) dispatcher.secondary;
        if (host != null) {
            Easing easing = Panel.EASING;
            HostAdapter adapter = (HostAdapter) host;
            Panel panel = ((PanelAnimator) adapter.target).panel;
            if (panel == null || !panel.canAnimate()) {
                Panel shownPanel = (Panel) dispatcher.primary;
                if (shownPanel != null) {
                    shownPanel.hide(false, true, dispatcher.flag);
                    return;
                }
                return;
            }
            ((PanelAnimator) adapter.target).animator.setDuration(300L);
            ((PanelAnimator) adapter.target).animator.addListener(new ChainedListener(adapter, 2, dispatcher));
            ((PanelAnimator) adapter.target).animator.start();
        }
    }

    // Writes the values one after another, separated by ", ".
    @Override
    public final void appendValue(int value, EntryInfo info) {
        StringBuilder sb;
        // flag starts true, so the first value gets no separator; appending 3, 7, 9 gives "3, 7,
        // 9".
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) this.primary).append(", ");
        }
        sb = (StringBuilder) this.primary;
        sb.append(value);
    }

    public final void drainQueue(PendingTask task) {
        synchronized (this.primary) {
            // One drain at a time: a caller finding a drain running, or no queue yet, returns and
            // leaves listeners to the active drainer.
            if ((Queue) this.secondary == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        // Each listener is polled under the lock but delivered outside it, so a listener may
        // enqueue more, which this same loop then delivers.
        while (true) {
            QueuedListener listener;
            synchronized (this.primary) {
                listener = (QueuedListener) ((Queue) this.secondary).poll();
                if (listener == null) {
                    // Clearing flag in the same locked block as the empty poll lets the next
                    // drainQueue call start a fresh drain.
                    this.flag = false;
                    return;
                }
            }
            listener.deliver(task);
        }
    }

    public final void enqueue(QueuedListener listener) {
        synchronized (this.primary) {
            // Enqueueing only stores the listener; delivery happens in drainQueue.
            if (((Queue) this.secondary) == null) {
                this.secondary = new ArrayDeque();
            }
            ((Queue) this.secondary).add(listener);
        }
    }

    /**
     * A failure still completes the future, with an empty unmodifiable list, and cancels the
     * scheduled future.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        ((CallbackToFutureAdapter.Completer) this.primary).set(Collections.unmodifiableList(Collections.emptyList()));
        ((ScheduledFuture) this.secondary).cancel(true);
    }

    @Override
    public final void deliverResult(Object result) {
        List list = (List) result;
        ArrayList arrayList = new ArrayList(list);
        // The result is copied first; with flag set, [a, null, b, null] becomes [a, b].
        if (this.flag) {
            arrayList.removeAll(Collections.singleton(null));
        }
        ((CallbackToFutureAdapter.Completer) this.primary).set(arrayList);
        ((ScheduledFuture) this.secondary).cancel(true);
    }

    public final void cancelAll() {
        // Unpauses, begins every tracked request that is neither complete nor running, then
        // empties the pending list.
        this.flag = false;
        ArrayList snapshot = CollectionUtil.snapshot((Set) this.primary);
        int size = snapshot.size();
        for (int i = 0; i < size; i++) {
            Request request = (Request) snapshot.get(i);
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((List) this.secondary).clear();
    }

    public final String getUnityVersion() {
        // flag records that the lookup ran and secondary caches the string, or null when the
        // resource id is 0, so a missing resource is not searched again.
        if (!this.flag) {
            Context context = (Context) this.primary;
            int resourceId = ResourceUtil.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            String unityVersion;
            if (resourceId != 0) {
                unityVersion = context.getResources().getString(resourceId);
                String string = StringJoin.concat("Unity Editor version is: ", unityVersion);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", string, null);
                }
            } else {
                unityVersion = null;
            }
            this.secondary = unityVersion;
            this.flag = true;
        }
        if ((String) this.secondary != null) {
            return (String) this.secondary;
        } else {
            return null;
        }
    }

    public final boolean removeRequest(Request request) {
        boolean removed = true;
        // Null counts as removed; otherwise the request is cleared only if it was in the set or
        // the pending list.
        if (request == null) {
            return true;
        }
        boolean remove = ((Set) this.primary).remove(request);
        List list = (List) this.secondary;
        if (!list.remove(request) && !remove) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public final void recycleRequests() {
        ArrayList snapshot = CollectionUtil.snapshot((Set) this.primary);
        int size = snapshot.size();
        for (int i = 0; i < size; i++) {
            Request request = (Request) snapshot.get(i);
            // Each unfinished, uncleared request is cleared, then parked in the pending list while
            // paused or restarted at once.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (this.flag) {
                    ((List) this.secondary).add(request);
                } else {
                    request.begin();
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 1 adds the request count and paused flag.
        switch (this.kind) {
            case 1:
                return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.flag + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final PendingTask then(Object result) {
        CacheClient client = (CacheClient) this.primary;
        boolean updateCache = this.flag;
        ConfigContainer container = (ConfigContainer) this.secondary;
        HashMap instances = CacheClient.instances;
        // The incoming result is ignored; with flag set, which the kind-5 constructor always does,
        // the client's cached task is first replaced under its lock.
        if (updateCache) {
            synchronized (client) {
                client.cachedTask = TaskFactory.completed(container);
            }
        }
        return TaskFactory.completed(container);
    }
}
