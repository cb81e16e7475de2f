/*
 * Pairs the preview SurfaceView with one SurfaceCallback. The callback is made at construction and
 * points back at this renderer, and through it the callback reads the view's holder and surface.
 */
package cameraview;

import android.view.SurfaceView;

/** SurfaceViewImplementation: the preview's SurfaceView and the callback that gives its surface to requests. */
public final class SurfaceViewRenderer {
    public final SurfaceView surfaceView;
    public final SurfaceCallback surfaceCallback = new SurfaceCallback(this);

    public SurfaceViewRenderer(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
