/*
 * Looks the constant up by position: typeName(1) gives ConfigType.values()[0]. A code of 0, or one
 * past the last constant, throws ArrayIndexOutOfBoundsException.
 */
package app.camera;

import androidx.camera.core.impl.SurfaceConfig.ConfigSize;
import androidx.camera.core.impl.SurfaceConfig.ConfigType;

/** Names of SurfaceConfig's int-coded enums: value n is CameraX's constant n - 1. */
public final class SurfaceConfigNames {
    private SurfaceConfigNames() {
    }

    public static String typeName(int configType) {
        return ConfigType.values()[configType - 1].name();
    }

    public static String sizeName(int configSize) {
        return ConfigSize.values()[configSize - 1].name();
    }
}
