/*
 * Callback on a StreamStateMonitor's flow future. On either outcome it clears monitor.flowFuture,
 * so the monitor no longer holds that future; on failure it also cancels every completer in list.
 */
package app.db;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.StreamStateMonitor;
import cameracore.CameraDetails;

import java.util.ArrayList;

/** The preview stream flow's end: its future is let go, and waits still on the list are cancelled. */
public final class CallbackBinding implements FutureCallback<Object> {
    public final StreamStateMonitor monitor;
    public final ArrayList list;
    public final CameraDetails cameraInfo;
    public final int kind;

    public CallbackBinding(StreamStateMonitor monitor, ArrayList list, CameraDetails cameraInfo, int kind) {
        this.monitor = monitor;
        this.list = list;
        this.cameraInfo = cameraInfo;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        monitor.flowFuture = null;
    }

    @Override
    public void onFailure(Throwable error) {
        monitor.flowFuture = null;
        // Each element is cast to a Completer, so list must hold only completers; clearing
        // afterwards keeps a later failure from cancelling them again.
        for (Object completer : list) {
            ((CallbackToFutureAdapter.Completer) completer).setCancelled();
        }
        list.clear();
    }
}
