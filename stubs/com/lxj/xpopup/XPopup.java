/*
 * Stands in for XPopup's XPopup (XPopup is not served): its Builder, which gives a popup its
 * options before it is shown. Called members only.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import popup.PopupConfig;

public class XPopup {
    public static class Builder {
        private final PopupConfig config = new PopupConfig();

        public Builder(Context context) {
        }

        public Builder setPopupCallback(com.bumptech.glide.e_2 callback) {
            config.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.x = config;
            return popupView;
        }
    }
}
