/*
 * Mutable holder of the current SurfaceRequest; the field can be reassigned, so a newer request
 * can replace it.
 */
package preview;

import androidx.camera.core.SurfaceRequest;

/** The TextureView preview's state: the surface request it serves. */
public final class TextureViewHolder {
    public SurfaceRequest surfaceRequest;

    public TextureViewHolder(SurfaceRequest surfaceRequest) {
        this.surfaceRequest = surfaceRequest;
    }
}
