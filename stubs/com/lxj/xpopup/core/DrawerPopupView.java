/*
 * Stands in for XPopup's DrawerPopupView (XPopup is not served): the drawer that slides in from the side, shown here as a
 * BasePopupView over the activity's content.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }
}
