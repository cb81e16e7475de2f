package app.camera;

/**
 * Returns null for every use case and mode.
 */
public final class NoOpProvider implements ConfigFactory {
    @Override
    public final ConfigBundle createConfig(UseCase useCase, int mode) {
        return null;
    }
}
