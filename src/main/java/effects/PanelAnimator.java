/*
 * Pairs a panel with its animator; the animator is fixed, but panel can be reassigned.
 */
package effects;

import android.animation.ValueAnimator;

import overlay.Panel;

/** A panel with the animator that moves it. */
public class PanelAnimator {
    public Panel panel;
    public final ValueAnimator animator;

    public PanelAnimator(Panel panel, ValueAnimator animator) {
        this.panel = panel;
        this.animator = animator;
    }
}
