/*
 * Pairs a listener with an executor in final fields. It implements Listener itself, so it can
 * stand wherever a plain listener is expected.
 */
package listener;

import java.util.concurrent.Executor;

/** A listener together with the executor its calls are delivered on. */
public final class ExecutorListener implements Listener {
    public final Executor executor;
    public final Listener listener;

    public ExecutorListener(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
