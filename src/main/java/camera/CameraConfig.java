/*
 * Exposes the future that completes once CameraX has finished initialising.
 */
package camera;

import com.google.common.util.concurrent.ListenableFuture;

/** The CameraX instance as its initialisation sees it: the future that completes once it is up. */
public interface CameraConfig {
    ListenableFuture<Void> getInitializeFuture();
}
