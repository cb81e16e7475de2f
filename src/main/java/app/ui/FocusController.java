/*
 * The future returned by startFocusAndMetering is the one CompleterTask kind 1 passes to its
 * completer.
 */
package app.ui;

import camera.FocusConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** The camera's focus and metering control: the executor it runs on, and a focus it starts. */
public interface FocusController {
    Executor getExecutor();

    ListenableFuture<Object> startFocusAndMetering(FocusConfig action);
}
