/*
 * An AsyncFunction that ignores its input and returns the camera config's initialisation future.
 * When it is chained after another future, initialisation is awaited only once that earlier future
 * has completed.
 */
package app.ui;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import camera.CameraConfig;

import com.google.common.util.concurrent.ListenableFuture;

/** Once the previous instance is shut down (kind 1): the CameraX instance's initialisation. */
final class InitializeFunction implements AsyncFunction<Object, Void> {
    private final CameraConfig cameraX;
    private final int kind;

    InitializeFunction(CameraConfig cameraX, int kind) {
        this.cameraX = cameraX;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Void> apply(Object input) {
        return cameraX.getInitializeFuture();
    }
}
