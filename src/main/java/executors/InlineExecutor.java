/*
 * Singleton executor. execute hands each task to CameraX's direct executor, so the task runs
 * before execute returns and its exceptions reach the caller.
 */
package executors;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** CameraX's direct executor: runs each task at once on the calling thread. */
public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable command) {
        CameraXExecutors.directExecutor().execute(command);
    }
}
