package com.bumptech.glide;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import dialog.DialogBuilder;

/** Merged helper name, not Glide. t is material-dialogs' customView with a layout resource. */
public final class c_2 {
    private c_2() {
    }

    public static MaterialDialog t(DialogBuilder builder, Integer viewRes, boolean scrollable, boolean noVerticalPadding, int mask) {
        return DialogCustomViewExtKt.customView(builder.dialog, viewRes, null, scrollable, noVerticalPadding, false, true);
    }
}
