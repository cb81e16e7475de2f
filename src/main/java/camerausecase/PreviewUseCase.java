/*
 * A preview use case: setting up its pipeline makes a new surface, and clearPipeline closes that
 * surface and forgets it.
 */
package camerausecase;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import cameracore.DeferredSurface;
import cameracore.PreviewConfig;

/** Preview: its pipeline has the surface it shows frames on. */
public final class PreviewUseCase extends CameraUseCase {
    public static final PreviewDefaults DEFAULTS = new PreviewDefaults();
    public SessionConfig.Builder sessionBuilder;
    public DeferredSurface surface;

    public void clearPipeline() {
        // The surface is closed before it is dropped, so its termination can complete. A second
        // clear finds null and does nothing.
        if (surface != null) {
            surface.close();
            surface = null;
        }
    }

    public SessionConfig.Builder createPipeline(String cameraId, PreviewConfig config, Size resolution) {
        surface = new DeferredSurface();
        return new SessionConfig.Builder();
    }
}
