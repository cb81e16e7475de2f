package cameracore;

import androidx.camera.core.impl.CameraCaptureCallback;

import camerastate.StateUpdate;

import com.google.android.gms.internal.measurement.r1_2;

/** A CameraCaptureCallback run on its executor: the capture's result or failure for one capture config. */
public final class StateForwarder {
    public final CameraCaptureCallback callback;
    public final int captureConfigId;

    public StateForwarder(CameraCaptureCallback callback, int captureConfigId) {
        this.callback = callback;
        this.captureConfigId = captureConfigId;
    }

    public void forwardState(StateUpdate result) {
        callback.onCaptureCompleted(captureConfigId, result);
    }

    public void forwardEvent(r1_2 failure) {
        callback.onCaptureFailed(captureConfigId, failure);
    }
}
