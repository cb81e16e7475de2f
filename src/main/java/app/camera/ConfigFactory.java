/*
 * Builds a camera config for a use case and integer mode.
 */
package app.camera;

import androidx.camera.core.impl.Config;

public interface ConfigFactory {
    public static final NoOpProvider DEFAULT_PROVIDER = new NoOpProvider();

    Config createConfig(UseCase useCase, int mode);
}
