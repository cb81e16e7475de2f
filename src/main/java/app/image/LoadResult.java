/*
 * Carries the result of an image load: either a bitmap with its image info, or the exception that
 * stopped the load.
 */
package app.image;

import android.graphics.Bitmap;

import app.media.ImageInfo;

public final class LoadResult {
    public Bitmap bitmap;
    public ImageInfo info;
    public Exception error;

    public LoadResult(Bitmap bitmap, ImageInfo info) {
        this.bitmap = bitmap;
        this.info = info;
    }

    public LoadResult(Exception error) {
        this.error = error;
    }
}
