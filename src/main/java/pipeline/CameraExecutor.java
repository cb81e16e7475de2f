/*
 * submit only forwards to execute, so a task runs wherever the implementation runs tasks.
 */
package pipeline;

import java.util.concurrent.Executor;

/** The camera's executor; submit runs a task on it. */
public interface CameraExecutor extends Executor {
    default void submit(Runnable task) {
        execute(task);
    }
}
