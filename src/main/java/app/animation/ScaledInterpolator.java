package app.animation;

import android.view.animation.LinearInterpolator;

import motion.Interpolators;
import app.settings.SettingsLoader;

public final class ScaledInterpolator extends SettingsLoader {

    @Override
    public final float getScaleFactor(float scale, float scaleFactor) {
        // Read but unused; only touches the shared interpolator holder.
        LinearInterpolator linear = Interpolators.LINEAR;
        // Linear map where 0 gives 0.4, 0.5 gives 0.7 and 1 gives 1.0; scaleFactor is ignored.
        return scale * 0.6F + 0.4F;
    }

}
