/*
 * Carries the CameraX config that a stream use case's pipeline is built with.
 */
package cameracore;

/** The configuration a stream use case's pipeline is built with. */
public final class StreamConfig {
    public final androidx.camera.core.impl.Config config;

    public StreamConfig(androidx.camera.core.impl.Config config) {
        this.config = config;
    }
}
