/*
 * A stream use case whose pipeline setup returns an empty session config builder. DEFAULTS is
 * built when the class loads.
 */
package camerausecase;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

import cameracore.StreamConfig;

/** The third use case (ImageCapture): rebuilt with its config for the camera. */
public final class StreamUseCase extends CameraUseCase {
    public static final StreamDefaults DEFAULTS = new StreamDefaults();

    public SessionConfig.Builder createPipeline(String cameraId, StreamConfig config, Size resolution) {
        return new SessionConfig.Builder();
    }
}
