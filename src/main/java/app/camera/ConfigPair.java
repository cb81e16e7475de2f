/*
 * Builds the option once, in the constructor, from the given id, value class and token; the final
 * field never changes afterwards.
 */
package app.camera;

import androidx.camera.core.impl.Config;

/** A CameraX Config.Option, made by the library (its own constructor is not public). */
public final class ConfigPair {
    public final Config.Option option;

    public ConfigPair(String id, Class valueClass, Object token) {
        this.option = Config.Option.create(id, valueClass, token);
    }
}
