/*
 * Holds one SessionConfig set at construction; the field is final, so another config needs another
 * TrackedState.
 */
package app.camera;

import androidx.camera.core.impl.SessionConfig;

/** The CameraX SessionConfig a use case is attached with (the library class is final). */
public final class TrackedState {
    public final SessionConfig sessionConfig;

    public TrackedState(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }
}
