/*
 * Called with each total capture result. For example, RequestIdResolver's listener returns true
 * once a result's tag reaches its id.
 */
package camera2impl;

import android.hardware.camera2.TotalCaptureResult;

/** Camera2CameraControlImpl's CaptureResultListener: true once it is done and may be removed. */
public interface CaptureResultListener {
    boolean onResult(TotalCaptureResult result);
}
