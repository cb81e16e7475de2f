/*
 * Holds the state of a texture view preview: the request, the release future of its surface, and
 * the pending capture wait. All three start null and are set from outside.
 */
package cameraview;

import com.google.common.util.concurrent.ListenableFuture;

import camerausecase.SurfaceRequestInfo;

/** TextureViewImplementation: the request it serves, the future of its surface's release, and the wait pending for it. */
public final class TextureViewRenderer {
    public SurfaceRequestInfo surfaceRequest;
    public ListenableFuture surfaceReleaseFuture;
    public PreviewTask pendingTask;
}
