/*
 * Only holds the target, which is public and fixed at construction.
 */
package hosting;

import overlay.AnimationHost;

/** An animation host that hands the animation to its target. */
public class HostAdapter implements AnimationHost {
    public final Object target;

    public HostAdapter(Object target) {
        this.target = target;
    }
}
