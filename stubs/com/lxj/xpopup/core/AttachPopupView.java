/*
 * Stands in for XPopup's AttachPopupView (XPopup is not served): the popup attached to a view, shown here as a
 * BasePopupView over the activity's content.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
