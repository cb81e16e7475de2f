/*
 * Config factory that returns null for every use case and mode.
 */
package app.camera;

import androidx.camera.core.impl.Config;

public final class NoOpProvider implements ConfigFactory {
    @Override
    public final Config createConfig(UseCase useCase, int mode) {
        return null;
    }
}
