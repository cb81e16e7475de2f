package com.bumptech.glide;

import com.google.zxing.common.detector.MathUtils;

/**
 * Merged helper name; q0 is zxing's MathUtils.round.
 */
public final class d_2 {
    private d_2() {
    }

    public static int q0(float d) {
        return MathUtils.round(d);
    }

    /** CameraX's Logger.d. */
    public static void x(String tag, String message) {
        androidx.camera.core.Logger.d(tag, message);
    }

    /** CameraX's Logger.e. */
    public static void E(String tag, String message) {
        androidx.camera.core.Logger.e(tag, message);
    }
}
