/*
 * Keeps the preview's stream state in live data and holds the future of the flow that waits for
 * the first frame; cancelFlow stops that flow and forgets it.
 */
package camera2impl;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import cameraview.StreamStatus;
import futurechain.ChainedFuture;

/** PreviewStreamStateObserver: the preview's stream state, and the flow that waits for its first frame. */
public final class StreamStateMonitor {
    public final Object cameraInfo;
    public final MutableLiveData<StreamStatus> state = new MutableLiveData<>();
    public boolean flowStarted;
    public ChainedFuture flowFuture;

    public StreamStateMonitor(Object cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void updateState(StreamStatus status) {
        // Posts only when the status differs from the current value. postValue delivers later, on
        // the main thread, so a second call made before delivery still compares against the old
        // value.
        if (status != state.getValue()) {
            state.postValue(status);
        }
    }

    /** The next frame of the preview; the frame already shown here. */
    public ListenableFuture waitForNextFrame() {
        // Returns a future that is already complete, so any step chained onto it runs at once.
        return Futures.immediateFuture(null);
    }

    public void cancelFlow() {
        // Cancels without interrupting, then sets the field to null so that a second call does
        // nothing.
        if (flowFuture != null) {
            flowFuture.future.cancel(false);
            flowFuture = null;
        }
    }
}
