package photo;

// Stands in for the PhotoView library (its zoomable image view), which no registry serves.

import android.graphics.Matrix;
import android.widget.ImageView;

/** The zoom state of a photo view: the user's matrix on top of the base fit. */
public class Attacher {
    public final ImageView imageView;
    public final Matrix suppMatrix = new Matrix();

    public Attacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Shows the current matrix on the view. */
    public void update() {
        // Shows suppMatrix alone, while PhotoView first recomputes its base matrix.
        imageView.setImageMatrix(suppMatrix);
    }
}
