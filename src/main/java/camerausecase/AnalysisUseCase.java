/*
 * An analysis use case. Setting up its pipeline makes a new deferred surface and returns an empty
 * session config builder.
 */
package camerausecase;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import cameracore.AnalysisConfig;
import cameracore.DeferredSurface;

import java.util.ArrayList;

/** ImageAnalysis: its pipeline has one surface the analyzer reads. */
public final class AnalysisUseCase extends CameraUseCase {
    public DeferredSurface deferredSurface;
    /** The images the analyzer holds. */
    public final ArrayList analyzerState = new ArrayList();

    public SessionConfig.Builder createPipeline(String cameraId, AnalysisConfig config, Size resolution) {
        // Each call creates a new surface, which raises both DeferredSurface counters and replaces
        // the surface held in the field.
        deferredSurface = new DeferredSurface();
        return new SessionConfig.Builder();
    }
}
