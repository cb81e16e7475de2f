/*
 * Pairs a CameraX surface request with the resolution it asks for, both fixed at construction. The
 * request may be null, and SurfaceCallback checks for that before using it.
 */
package camerausecase;

import android.util.Size;

import androidx.camera.core.SurfaceRequest;

/** A SurfaceRequest (a final class) with the size it asks for. */
public final class SurfaceRequestInfo {
    public final SurfaceRequest request;
    public final Size resolution;

    public SurfaceRequestInfo(SurfaceRequest request, Size resolution) {
        this.request = request;
        this.resolution = resolution;
    }
}
