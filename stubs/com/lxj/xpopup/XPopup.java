/*
 * Stands in for XPopup's XPopup (XPopup is not served): its Builder, which gives a popup its
 * options before it is shown. Called members only.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import popup.PopupConfig;

public class XPopup {
    public static class Builder {
        private final PopupConfig config = new PopupConfig();

        /**
         * The context is dropped here, while XPopup's Builder keeps it.
         */
        public Builder(Context context) {
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            config.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.x = config;
            return popupView;
        }
    }
}
