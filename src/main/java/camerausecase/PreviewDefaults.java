/*
 * Reads Preview's default config once, when it is created.
 */
package camerausecase;

/** Preview.Defaults: the preview's default configuration. */
public final class PreviewDefaults {
    public final androidx.camera.core.impl.Config config = new androidx.camera.core.Preview.Defaults().getConfig();
}
