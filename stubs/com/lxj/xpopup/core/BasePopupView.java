/*
 * Stands in for XPopup's BasePopupView (XPopup is not served): a popup shown as a real view over
 * the activity's content, its layout inflated from getImplLayoutId() on the first show. Called
 * members only: x (the popup's PopupInfo), s() (show), dismiss(), isShowing().
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import popup.PopupConfig;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupConfig x;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated. */
    protected void onCreate() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Shows the popup over the activity's content; the callback's beforeShow() runs before each show. */
    public BasePopupView s() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        if (!showing) {
            Context context = getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            // The popup is added at once with no show animation, while XPopup animates it in.
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            showing = true;
            if (x != null && x.callback != null) {
                x.callback.beforeShow();
            }
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }
        return this;
    }

    /** Takes the popup off the screen; the callback's onDismiss(popup) runs after. */
    public void dismiss() {
        if (showing) {
            // The popup is removed at once with no dismiss animation; XPopup animates it out
            // first, so there onDismiss comes only after the animation.
            showing = false;
            ((ViewGroup) getParent()).removeView(this);
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            if (x != null && x.callback != null) {
                x.callback.onDismiss(this);
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
