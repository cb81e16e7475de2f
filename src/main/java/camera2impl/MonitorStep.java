/*
 * One function class that serves two steps of the preview stream flow; kind decides which step
 * runs.
 */
package camera2impl;

import androidx.arch.core.util.Function;

import cameraview.StreamStatus;

/** The preview stream flow's steps: 2 waits for the next frame (a future), 16 sets STREAMING. */
public final class MonitorStep implements Function<Object, Object> {
    private final StreamStateMonitor monitor;
    private final int kind;

    public MonitorStep(StreamStateMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Kind 2 returns the monitor's next-frame future. Any other kind, not only 16, posts
        // STREAMING and returns null.
        if (kind == 2) {
            return monitor.waitForNextFrame();
        }
        monitor.updateState(StreamStatus.STREAMING);
        return null;
    }
}
