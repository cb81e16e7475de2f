package com.google.android.gms.internal.measurement;

import androidx.camera.core.impl.CameraCaptureFailure;

/** Where a capture callback receives it: CameraX's CameraCaptureFailure under this name. */
public class r1_2 extends CameraCaptureFailure {
    public r1_2(Reason reason) {
        super(reason);
    }

    /** In its LiveDataObservable role: the live data observers are added to. */
    public Object y_3;
}
