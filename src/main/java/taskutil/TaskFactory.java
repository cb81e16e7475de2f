/*
 * Makes tasks that are already finished with a given result.
 */
package taskutil;

import tasks.PendingTask;

/** Makes tasks of the task API. */
public final class TaskFactory {
    private TaskFactory() {
    }

    public static PendingTask completed(Object result) {
        return new PendingTask(result);
    }
}
