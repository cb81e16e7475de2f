package app.camera;

/** CameraX's ReadableConfig under this name. */
public interface ReadableOptions extends androidx.camera.core.impl.ReadableConfig {
}
