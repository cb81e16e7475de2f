/*
 * A task that is already finished when made: getResult returns the stored result.
 */
package tasks;

/** A task of the task API that has finished with its result. */
public class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return this.result;
    }
}
