/*
 * Stands in for XPopup's SimpleCallback (XPopup is not served): a popup's lifecycle callback that
 * does nothing unless overridden. Called members only.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public SimpleCallback() {
    }

    /** Runs when the popup is shown; nothing by default. */
    public void beforeShow() {
    }

    /** Runs after the popup is dismissed; nothing by default. */
    public void onDismiss(BasePopupView popupView) {
    }
}
