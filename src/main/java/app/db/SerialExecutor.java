/*
 * Serializes tasks onto a wrapped executor: execute wraps each task in a TaskRunnable and queues
 * it, and each wrapper calls runNext after its task ends, so the next task is handed over only
 * when the previous one finishes. mode picks the wrapper kind (0 for mode 0, 20 otherwise); both
 * paths share one lock, queue and active slot.
 */
package app.db;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs queued tasks one at a time on the wrapped executor.
public final class SerialExecutor implements Executor {
    public final int mode;
    public final ArrayDeque<Runnable> tasks;
    public final Executor executor;
    public final Object lock;
    /**
     * Non-null while a handed-over task is unfinished; null lets the next execute start the queue.
     */
    public Runnable active;

    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            lock = new Object();
            tasks = new ArrayDeque<>();
            this.executor = executor;
            return;
        }
        this.executor = executor;
        tasks = new ArrayDeque<>();
        lock = new Object();
    }

    public void runNext() {
        if (this.mode == 0) {
            synchronized (lock) {
                Runnable runnable = tasks.poll();
                active = runnable;
                if (runnable != null) {
                    executor.execute(runnable);
                }
            }
        } else {
            scheduleNext();
        }
    }
    private void scheduleNext() {
        synchronized (lock) {
            if ((active = tasks.poll()) != null)
                executor.execute(active);
        }
    }

    private void enqueue(Runnable r) {
        synchronized (lock) {
            tasks.offer(new TaskRunnable(this, r));
            if (active == null)
                runNext();
        }
    }

    @Override
    public void execute(Runnable r) {
        if (this.mode == 0) {
            synchronized (lock) {
                tasks.add(new TaskRunnable(this, 0, r));
                if (active == null) runNext();
            }
        } else {
            enqueue(r);
        }
    }
}
