/*
 * A resolver for a future that waits for a capture result. attachCompleter keeps the completer and
 * also adds it to the list it was given, so both the holder of that list and cancel can end the
 * wait.
 */
package cameraview;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.StreamStateMonitor;
import cameracore.CameraDetails;

import java.util.ArrayList;

/**
 * The preview flow's wait for a capture result: its completer goes on the list the flow clears;
 * cancel() gives up the wait.
 */
public final class PreviewTask implements CallbackToFutureAdapter.Resolver {
    public final StreamStateMonitor monitor;
    public final CameraDetails cameraInfo;
    public final ArrayList list;
    private CallbackToFutureAdapter.Completer completer;

    public PreviewTask(StreamStateMonitor monitor, CameraDetails cameraInfo, ArrayList list) {
        this.monitor = monitor;
        this.cameraInfo = cameraInfo;
        this.list = list;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
        list.add(completer);
        // Only labels the future in its toString, for debugging.
        return "waitForCaptureResult";
    }

    public void cancel() {
        // Before attachCompleter has run there is no completer, so cancel does nothing.
        if (completer != null) {
            completer.setCancelled();
        }
    }
}
