/*
 * Holds one shared LinearInterpolator; the private constructor prevents creating instances of the
 * holder.
 */
package motion;

import android.view.animation.LinearInterpolator;

/** Shared interpolator instances. */
public final class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    private Interpolators() {
    }
}
