/*
 * Asks the capture controller for its still captures and ties the returned future to a
 * CallbackToFutureAdapter completer. The adapter's future therefore finishes with the captures'
 * result or failure.
 */
package app.ui;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** On the camera's executor: completes the request with the controller's still captures. */
final class StillCaptureTask implements Runnable {
    private final CaptureController controller;
    private final CallbackToFutureAdapter.Completer completer;

    StillCaptureTask(CaptureController controller, CallbackToFutureAdapter.Completer completer) {
        this.controller = controller;
        this.completer = completer;
    }

    @Override
    public void run() {
        Futures.propagate(controller.submitStillCaptures(), completer);
    }
}
