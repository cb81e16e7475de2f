package overlay;

/** What hosts a panel's animation. */
public interface AnimationHost {
}
