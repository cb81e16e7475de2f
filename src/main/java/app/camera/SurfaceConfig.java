/*
 * Value object pairing a surface type code with a size code, with equality and hashing on both
 * codes and a readable form built from their names.
 */
package app.camera;

import app.ui.Ordinals;

public final class SurfaceConfig {
    public final int configSize;
    public final int configType;

    public SurfaceConfig(int configType, int configSize) {
        // Zero counts as unset for both codes, so either being zero throws NullPointerException,
        // with the type checked first.
        if (configType == 0) {
            throw new NullPointerException("Null configType");
        } else if (configSize != 0) {
            this.configType = configType;
            this.configSize = configSize;
        } else {
            throw new NullPointerException("Null configSize");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceConfig)) {
            return false;
        }
        SurfaceConfig surfaceConfig = (SurfaceConfig) obj;
        if (Ordinals.equal(this.configType, surfaceConfig.configType) && Ordinals.equal(this.configSize, surfaceConfig.configSize)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two hashes asymmetrically, so configs with type and size swapped usually
        // differ, while equal configs hash alike as equals requires.
        return (Ordinals.hash(this.configType) ^ 1000003) * 1000003 ^ Ordinals.hash(this.configSize);
    }

    public final String toString() {
        return "SurfaceConfig{configType=" + SurfaceConfigNames.typeName(this.configType) + ", configSize=" + SurfaceConfigNames.sizeName(this.configSize) + "}";
    }
}
