/*
 * Only a spinner header is set here; the library's layout also sets a material footer.
 */
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import refresh.scroll.RefreshLayout;
import refresh.scroll.ScrollerRunnable;
import refreshview.RefreshView;

/**
 * Stands in for SmoothRefreshLayout's MaterialSmoothRefreshLayout (not served): the refresh layout
 * with a material spinner as its header.
 */
public class MaterialSmoothRefreshLayout extends RefreshLayout {
    public MaterialSmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new ScrollerRunnable(this);
        setHeaderView(new MaterialHeader(context));
    }

    /** The header: a spinner, centred. */
    static final class MaterialHeader extends FrameLayout implements RefreshView {
        MaterialHeader(Context context) {
            super(context);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
