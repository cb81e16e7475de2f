/*
 * Receives the finished task handed over from a queue.
 */
package tasks;

/** A listener waiting in a task's queue for the finished task. */
public interface QueuedListener {
    void deliver(PendingTask task);
}
