package motion;

import android.animation.TimeInterpolator;

/** The easing curve of a panel animation. */
public interface Easing extends TimeInterpolator {
}
