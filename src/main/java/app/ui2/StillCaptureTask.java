package app.ui2;

import androidx.camera.core.impl.utils.futures.Futures;

import dispatch.DispatchRequest;

/** On the camera's executor: completes the request with the controller's still captures. */
final class StillCaptureTask implements Runnable {
    private final CaptureController controller;
    private final DispatchRequest request;

    StillCaptureTask(CaptureController controller, DispatchRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void run() {
        Futures.propagate(controller.submitStillCaptures(), request.completer);
    }
}
