package cameracore;

import androidx.camera.core.CameraInfo;

/** The CameraInfo of the camera a preview runs on. */
public final class CameraDetails {
    public final CameraInfo info;

    public CameraDetails(CameraInfo info) {
        this.info = info;
    }
}
