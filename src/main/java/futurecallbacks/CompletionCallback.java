/*
 * Built with the provider, the request's completer and the CameraX instance. The future's own
 * result is ignored, and only success or failure matters.
 */
package futurecallbacks;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.CameraConfig;
import camera.CameraProviderState;

/**
 * The end of the camera provider's CameraX initialisation (kind 8): on success the provider keeps
 * the instance and the request completes with null; a failure fails the request.
 */
public final class CompletionCallback implements FutureCallback<Object> {
    public final CameraProviderState provider;
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraConfig cameraX;
    public final int kind;

    public CompletionCallback(CameraProviderState provider, CallbackToFutureAdapter.Completer completer, CameraConfig cameraX, int kind) {
        this.provider = provider;
        this.completer = completer;
        this.cameraX = cameraX;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // The write happens under the provider's lock, so readers that hold that lock see a whole
        // write.
        synchronized (provider.lock) {
            provider.cameraX = cameraX;
        }
        // The request completes after the write, so anyone waiting on it finds the provider's
        // instance already in place.
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure leaves provider.cameraX as it was.
        completer.setException(t);
    }
}
