/*
 * Stands in for XPopup's CenterPopupView (XPopup is not served): the popup in the middle of the screen, shown here as a
 * BasePopupView over the activity's content.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
