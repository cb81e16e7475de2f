/*
 * Base of the use cases: the camera id it is bound to, a session config that stays empty until
 * updateSessionConfig runs, and a count of resets.
 */
package camerausecase;

import androidx.camera.core.impl.SessionConfig;

/** CameraX's UseCase: the camera it is bound to and the session config it gives that camera. */
public abstract class CameraUseCase {
    public String cameraId;
    public SessionConfig sessionConfig = SessionConfig.defaultEmptySessionConfig();
    /** How often the camera was told to reset this use case. */
    public int resets;

    public boolean isCurrentCamera(String id) {
        // A null id never matches, and while cameraId is null no id matches either, because
        // equals(null) returns false.
        return id != null && id.equals(cameraId);
    }

    public void updateSessionConfig(SessionConfig config) {
        sessionConfig = config;
    }

    public void notifyReset() {
        resets++;
    }
}
