package executors;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** CameraX's CameraXExecutors under this name. */
public final class ExecutorProvider {
    private ExecutorProvider() {
    }

    public static Executor defaultExecutor() {
        return CameraXExecutors.directExecutor();
    }
}
