/*
 * Runs a deferred step picked by kind. For kind 7, owner is a DeferredDeepLinkTask whose own owner
 * is the AsyncDiffer, and value is the finished DiffResult.
 */
package app.async;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/** A Runnable chosen by kind; 7 hands a finished list diff to its differ unless a newer list was submitted since. */
public final class LatchRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public LatchRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                DeferredDeepLinkTask task = (DeferredDeepLinkTask) owner;
                AsyncDiffer differ = (AsyncDiffer) task.owner;
                // Example: a responseCode of 3 against a maxScheduledGeneration of 4 skips
                // latchList; only equal values hand on the list, the diff and the callback.
                if (differ.maxScheduledGeneration == task.responseCode) {
                    differ.latchList((List) task.body, (DiffUtil.DiffResult) value, (Runnable) task.callback);
                }
        }
    }
}
