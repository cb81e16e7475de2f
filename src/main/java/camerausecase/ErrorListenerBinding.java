/*
 * Holds the variant, use case, camera id, config and resolution that an error listener works with,
 * all fixed at construction. config is untyped, so each variant can carry its own config class.
 */
package camerausecase;

import android.util.Size;

/** What a use case's SessionConfig error listener holds: which use case (variant 0, 1 or other), its camera, config and size. */
public final class ErrorListenerBinding {
    public final int variant;
    public final Size resolution;
    public final String cameraId;
    public final Object config;
    public final CameraUseCase useCase;

    /**
     * The constructor takes its arguments in a different order from the field order: variant, use
     * case, camera id, config, then resolution.
     */
    public ErrorListenerBinding(int variant, CameraUseCase useCase, String cameraId, Object config, Size resolution) {
        this.variant = variant;
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }
}
