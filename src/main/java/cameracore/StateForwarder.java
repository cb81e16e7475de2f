/*
 * Binds a CameraCaptureCallback to one capture config id and forwards completions and failures to
 * it, tagged with that id.
 */
package cameracore;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

/** A CameraCaptureCallback run on its executor: the capture's result or failure for one capture config. */
public final class StateForwarder {
    public final CameraCaptureCallback callback;
    public final int captureConfigId;

    public StateForwarder(CameraCaptureCallback callback, int captureConfigId) {
        this.callback = callback;
        this.captureConfigId = captureConfigId;
    }

    /**
     * Calls the callback on the caller's thread, passing captureConfigId first so the callback
     * knows which capture config the result belongs to.
     */
    public void forwardState(CameraCaptureResult result) {
        callback.onCaptureCompleted(captureConfigId, result);
    }

    public void forwardEvent(CameraCaptureFailure failure) {
        callback.onCaptureFailed(captureConfigId, failure);
    }
}
