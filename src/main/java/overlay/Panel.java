/*
 * EASING returns its input fraction unchanged, so the progress it gives is linear.
 */
package overlay;

import motion.Easing;

/** A panel that can hide itself, animated or at once. */
public interface Panel {
    Easing EASING = fraction -> fraction;

    boolean canAnimate();

    void hide(boolean animate, boolean notify, boolean force);
}
