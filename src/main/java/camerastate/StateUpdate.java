package camerastate;

import androidx.camera.core.impl.CameraCaptureResult;

/** A CameraCaptureResult under this name. */
public interface StateUpdate extends CameraCaptureResult {
}
