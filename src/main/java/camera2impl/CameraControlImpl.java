/*
 * Holds the capture callback registry and the result dispatcher, and hands out session update ids
 * that rise with each call.
 */
package camera2impl;

/** Camera2CameraControlImpl as its tasks use it: the session update ids, the capture callbacks and results. */
public final class CameraControlImpl {
    public final CaptureRegistry captureRegistry = new CaptureRegistry();
    public final CaptureResultDispatcher sessionCallback = new CaptureResultDispatcher();
    private long currentRequestId;

    /** A new session update id: results tagged with it or a later one show the update is in use. */
    public long nextRequestId() {
        // Because this is a pre-increment, the first call returns 1 and each later call returns
        // one more, e.g. 1, 2, 3.
        return ++currentRequestId;
    }
}
