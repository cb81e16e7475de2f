package app.camera;

public interface ConfigFactory {
    /**
     * DEFAULT_PROVIDER returns null for every request.
     */
    public static final NoOpProvider DEFAULT_PROVIDER = new NoOpProvider();

    ConfigBundle createConfig(UseCase useCase, int mode);
}
