/*
 * Maps a successful result to the task that follows.
 */
package tasks;

/** The step run on a task's result once it has succeeded. */
public interface SuccessStep {
    PendingTask then(Object result);
}
