/*
 * Maps a finished task, failed or not, to the next result.
 */
package tasks;

/** Turns a finished task into the result of the task that follows it. */
public interface Continuation {
    Object combineTasks(TaskResult task);
}
