/*
 * Makes tasks that finish now or through work on an executor.
 */
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.Task;

/** Makes tasks of the task API. */
public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    /** Runs the callable on the executor; the task takes its result or its exception. */
    public static Task call(Executor executor, Callable callable) {
        Task task = new Task();
        // The task is returned at once; an exception from the callable becomes its failure.
        executor.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            // Outside the try, so a throw from steps run by setResult is not caught as a failure.
            task.setResult(result);
        });
        return task;
    }
}
