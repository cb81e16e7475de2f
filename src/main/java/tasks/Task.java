/*
 * Finishes once, through setResult or setException; steps queued before that are kept as runnables
 * already bound to their executors. finish swaps them out under the lock and runs them outside it,
 * while whenComplete checks and queues under that same lock, so no step is lost or run twice.
 * onSuccess and continueWith each return a new task that the step's outcome finishes.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task of the task API that may finish later. Steps added before it finishes run, on their
 * executors, once it has; steps added after run at once.
 */
public class Task extends PendingTask implements TaskResult {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object value;
    private Exception exception;

    public Task() {
        super(null);
    }

    public final void setResult(Object result) {
        finish(result, null);
    }

    public final void setException(Exception failure) {
        finish(null, failure);
    }

    private void finish(Object result, Exception failure) {
        ArrayList<Runnable> steps;
        synchronized (this) {
            // A second finish throws IllegalStateException, so setResult and setException together
            // succeed only once.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            value = result;
            exception = failure;
            steps = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Runs on the finishing thread, but each entry only hands its step to that step's
        // executor.
        for (Runnable step : steps) {
            step.run();
        }
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public final synchronized boolean isSuccessful() {
        // A finished task with no exception succeeds, even when its result is null.
        return complete && exception == null;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    @Override
    public final synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failure is rethrown wrapped, so callers check isSuccessful first.
            throw new IllegalStateException(exception);
        }
        return value;
    }

    private void whenComplete(Executor executor, Runnable step) {
        // Both the queued path and the immediate path go through the executor.
        Runnable onExecutor = () -> executor.execute(step);
        synchronized (this) {
            if (!complete) {
                waiting.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }

    /** A failure passes on as it is; a success runs the step and takes on the task it returns. */
    public final Task onSuccess(Executor executor, SuccessStep step) {
        Task next = new Task();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            PendingTask following;
            try {
                following = step.then(value);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (following instanceof Task) {
                Task task = (Task) following;
                // Runnable::run finishes next on whichever thread finishes task, copying its value
                // or failure: a returned task that fails with e makes next fail with e.
                task.whenComplete(Runnable::run, () -> next.finish(task.value, task.exception));
            } else {
                next.setResult(following.getResult());
            }
        });
        return next;
    }

    /** The continuation sees this task finished, whether it succeeded or failed. */
    public final Task continueWith(Executor executor, Continuation continuation) {
        Task next = new Task();
        whenComplete(executor, () -> {
            try {
                // The continuation's return value becomes next's result; a throw, including
                // getResult's on a failed task, makes next fail.
                next.setResult(continuation.combineTasks(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
