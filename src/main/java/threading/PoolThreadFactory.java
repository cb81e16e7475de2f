/*
 * Each newThread call wraps the runnable in a plain new Thread, unstarted, with the name, priority
 * and daemon state the Thread constructor gives it.
 */
package threading;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

/** Makes the threads of an executor's pool. */
public final class PoolThreadFactory implements ThreadFactory {
    public final Executor owner;

    public PoolThreadFactory(Executor owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
