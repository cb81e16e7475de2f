/*
 * Carries the CameraX config that a preview use case's pipeline is built with.
 */
package cameracore;

/** The configuration a preview use case's pipeline is built with. */
public final class PreviewConfig {
    public final androidx.camera.core.impl.Config config;

    public PreviewConfig(androidx.camera.core.impl.Config config) {
        this.config = config;
    }
}
