/*
 * Plain holder for the two animation values a navOptions DSL block sets; both stay -1 until a
 * caller assigns them.
 */
package navigation;

/** AnimBuilder of the navOptions DSL: the enter and exit animations, -1 for none. */
public class AnimBuilder {
    public int enter = -1;
    public int exit = -1;
}
