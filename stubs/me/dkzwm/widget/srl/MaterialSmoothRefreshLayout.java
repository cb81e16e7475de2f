package me.dkzwm.widget.srl;

// Stands in for SmoothRefreshLayout's material refresh layout (me.dkzwm.widget.srl), which no
// registry serves: a layout that holds the refreshable content.

import android.content.Context;
import android.widget.FrameLayout;

public class MaterialSmoothRefreshLayout extends FrameLayout {
    public MaterialSmoothRefreshLayout(Context context) {
        super(context);
    }
}
