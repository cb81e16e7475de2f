/*
 * Tracks which use cases are attached to one camera. It rebuilds the session config from the use
 * cases that are both active and attached, and logs with the camera id as a prefix.
 */
package camera2impl;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseAttachState;

/** Camera2CameraImpl as its tasks use it: the use cases' states and the capture session built from them. */
public final class CameraSessionImpl {
    public final String cameraId;
    public final UseCaseAttachState useCaseTracker;
    public SessionConfig sessionConfig;

    public CameraSessionImpl(String cameraId) {
        this.cameraId = cameraId;
        // The tracker is keyed by the same camera id that log puts into its messages.
        this.useCaseTracker = new UseCaseAttachState(cameraId);
    }

    public void log(String message, Throwable error) {
        // Logs at debug level under the Camera2CameraImpl tag, with each message prefixed by the
        // camera id. For id "0", a message reads "{Camera@0} " followed by the text.
        Logger.d("Camera2CameraImpl", "{Camera@" + cameraId + "} " + message, error);
    }

    /** Rebuilds the capture session's config from the use cases that are active and attached. */
    public void updateCaptureSession() {
        sessionConfig = useCaseTracker.getActiveAndAttachedBuilder().build();
    }
}
