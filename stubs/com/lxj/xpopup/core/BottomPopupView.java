/*
 * Stands in for XPopup's BottomPopupView (XPopup is not served): the popup that rises from the bottom, shown here as a
 * BasePopupView over the activity's content.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
