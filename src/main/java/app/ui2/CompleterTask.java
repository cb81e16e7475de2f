package app.ui2;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;

import camera.FocusConfig;

import dispatch.DispatchRequest;

/**
 * On a controller's executor: completes the request with what the controller gives for the
 * config; kind 1 starts focus and metering, kind 2 sets the zoom.
 */
final class CompleterTask implements Runnable {
    private final Object controller;
    private final DispatchRequest request;
    private final Object config;
    private final int kind;

    CompleterTask(Object controller, DispatchRequest request, Object config, int kind) {
        this.controller = controller;
        this.request = request;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Futures.propagate(((FocusController) controller).startFocusAndMetering((FocusConfig) config), request.completer);
        } else {
            Futures.propagate(((ZoomController) controller).setZoomRatio((ZoomState) config), request.completer);
        }
    }
}
