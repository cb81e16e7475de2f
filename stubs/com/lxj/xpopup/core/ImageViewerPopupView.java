/*
 * Stands in for XPopup's ImageViewerPopupView (XPopup is not served): shows, over the activity's
 * content, the image of the view it is opened from. Called members only: setSrcView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewerPopupView extends BasePopupView {
    public final ImageView imageView;
    public ImageView srcView;
    public int position;

    public ImageViewerPopupView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> dismiss());
    }

    /** The view the viewer opens from, and its image's place among the viewer's images. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        // Takes the source view's current drawable, while XPopup's viewer loads its images through
        // an image loader.
        imageView.setImageDrawable(srcView.getDrawable());
        return this;
    }
}
