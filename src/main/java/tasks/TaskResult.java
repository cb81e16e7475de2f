/*
 * What a continuation may ask a finished task.
 */
package tasks;

/** A task as its continuation sees it: whether it succeeded, and its result. */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();
}
