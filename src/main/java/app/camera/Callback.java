/*
 * Base class whose start, capture-failure and capture-result hooks do nothing unless a subclass
 * overrides them.
 */
package app.camera;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

public abstract class Callback {
    public void onStart() {
    }

    public void onEvent(CameraCaptureFailure event) {
    }

    public void onUpdate(CameraCaptureResult update) {
    }
}
