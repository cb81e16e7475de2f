package cameracore;

/** The configuration a analysis use case's pipeline is built with. */
public final class AnalysisConfig {
    public final androidx.camera.core.impl.Config config;

    public AnalysisConfig(androidx.camera.core.impl.Config config) {
        this.config = config;
    }
}
