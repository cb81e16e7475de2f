/*
 * Passes a camera control's future on to a CallbackToFutureAdapter completer. Kind 1 treats the
 * controller as a FocusController and starts focus and metering with the config. Any other kind
 * treats it as a ZoomController and sets the zoom. The completer then finishes with that future's
 * result or failure.
 */
package app.ui;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.FocusConfig;

/**
 * On a controller's executor: completes the request with what the controller gives for the
 * config; kind 1 starts focus and metering, kind 2 sets the zoom.
 */
final class CompleterTask implements Runnable {
    private final Object controller;
    private final CallbackToFutureAdapter.Completer completer;
    private final Object config;
    private final int kind;

    CompleterTask(Object controller, CallbackToFutureAdapter.Completer completer, Object config, int kind) {
        this.controller = controller;
        this.completer = completer;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 1 selects focus, so any other kind, not just 2, takes the zoom path. The controller
        // and config must match the chosen path, or the cast throws.
        if (kind == 1) {
            Futures.propagate(((FocusController) controller).startFocusAndMetering((FocusConfig) config), completer);
        } else {
            Futures.propagate(((ZoomController) controller).setZoomRatio((ZoomState) config), completer);
        }
    }
}
