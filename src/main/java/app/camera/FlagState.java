/*
 * Holds a tracked state plus start and stop flags, both initially false.
 */
package app.camera;

public final class FlagState {
    public boolean started = false;
    public boolean stopped = false;
    public final TrackedState state;

    public FlagState(TrackedState state) {
        this.state = state;
    }
}
