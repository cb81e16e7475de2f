package events;

/** CameraX's CameraCaptureResult under this name. */
public interface UpdateEvent extends androidx.camera.core.impl.CameraCaptureResult {
}
