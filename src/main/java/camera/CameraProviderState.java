/*
 * Holds the mutable state shared by CameraX initialisation. lock guards it, and shutdownFuture
 * starts out already completed, so a first initialisation has nothing to wait for.
 */
package camera;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The process camera provider's state that its CameraX initialisation reads and writes: the lock
 * it holds, the shutdown of the previous instance it waits for, and the instance once it is up.
 */
public final class CameraProviderState {
    public final Object lock = new Object();
    public ListenableFuture<Void> shutdownFuture = Futures.immediateFuture(null);
    /**
     * Null until something assigns the instance.
     */
    public CameraConfig cameraX;
}
