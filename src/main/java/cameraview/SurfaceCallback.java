/*
 * Hands the SurfaceView's surface to the current request once the view's size equals the requested
 * size, and does so at most once. cancelPreviousRequest drops the request and, if no surface was
 * given, tells CameraX that none will be.
 */
package cameraview;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import camerausecase.SurfaceRequestInfo;

/** SurfaceViewImplementation's SurfaceRequestCallback: gives the view's surface to the request once it has the asked size. */
public final class SurfaceCallback {
    public final SurfaceViewRenderer renderer;
    public SurfaceRequestInfo request;
    public Size targetSize;
    /** The size of the view's surface now; null while it has none. */
    public Size currentSize;
    public boolean wasSurfaceProvided;

    public SurfaceCallback(SurfaceViewRenderer renderer) {
        this.renderer = renderer;
    }

    public void cancelPreviousRequest() {
        if (request != null && !wasSurfaceProvided && request.request != null) {
            request.request.willNotProvideSurface();
        }
        // Cleared in every case, so tryToComplete fails until a new request is set.
        request = null;
    }

    public boolean tryToComplete() {
        Surface surface = renderer.surfaceView.getHolder().getSurface();
        // Succeeds only when no surface has been given yet, a request and a target size exist, and
        // the target equals currentSize. For example, a target of 1920x1080 with currentSize null
        // or 1280x720 returns false.
        if (wasSurfaceProvided || request == null || targetSize == null || !targetSize.equals(currentSize)) {
            return false;
        }
        if (request.request != null) {
            // The result callback ignores the outcome; the direct executor runs it on whichever
            // thread reports the result.
            request.request.provideSurface(surface, CameraXExecutors.directExecutor(), result -> { });
        }
        // Set even when the inner SurfaceRequest is null, so later calls return false.
        wasSurfaceProvided = true;
        return true;
    }
}
