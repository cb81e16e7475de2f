/*
 * Forwards each frame of a ValueAnimator to an AnimationTarget, passing the animated value
 * together with the fixed offset given at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    public final float offset;

    public AnimatorValueListener(AnimationTarget target, float offset) {
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an animator that produces Float values.
        float animatedValue = (Float) animator.getAnimatedValue();
        target.applyAnimatedValue(animatedValue, offset);
    }
}
