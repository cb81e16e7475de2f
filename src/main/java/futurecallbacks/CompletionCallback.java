package futurecallbacks;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import camera.CameraConfig;
import camera.CameraProviderState;

import dispatch.DispatchRequest;

/**
 * The end of the camera provider's CameraX initialisation (kind 8): on success the provider keeps
 * the instance and the request completes with null; a failure fails the request.
 */
public final class CompletionCallback implements FutureCallback<Object> {
    public final CameraProviderState provider;
    public final DispatchRequest request;
    public final CameraConfig cameraX;
    public final int kind;

    public CompletionCallback(CameraProviderState provider, DispatchRequest request, CameraConfig cameraX, int kind) {
        this.provider = provider;
        this.request = request;
        this.cameraX = cameraX;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (provider.lock) {
            provider.cameraX = cameraX;
        }
        request.complete(null);
    }

    @Override
    public void onFailure(Throwable t) {
        request.completer.setException(t);
    }
}
