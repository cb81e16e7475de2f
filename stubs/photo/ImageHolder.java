package photo;

// Stands in for the PhotoView library (its zoomable image view), which no registry serves.

import android.content.Context;
import android.widget.ImageView;

/** An image view that can be zoomed; its attacher holds the zoom state. */
public class ImageHolder extends ImageView {
    public final Attacher attacher;

    public ImageHolder(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        attacher = new Attacher(this);
    }
}
