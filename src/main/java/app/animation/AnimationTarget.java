/*
 * Has one abstract method, so a lambda can implement it.
 */
package app.animation;

/** Receives each frame's animated value, with the fixed offset its listener was given. */
public interface AnimationTarget {
    void applyAnimatedValue(float animatedValue, float offset);
}
