/*
 * Reads ImageCapture's default config once, when it is created.
 */
package camerausecase;

/** The third use case's defaults (ImageCapture.Defaults). */
public final class StreamDefaults {
    public final androidx.camera.core.impl.Config config = new androidx.camera.core.ImageCapture.Defaults().getConfig();
}
