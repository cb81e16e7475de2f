package app.camera;

/** CameraX's use-case Config under this name. */
public interface ConfigBundle extends androidx.camera.core.impl.Config {
}
