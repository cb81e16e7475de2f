/*
 * The future returned by setZoomRatio is the one CompleterTask passes to its completer for any
 * kind other than 1.
 */
package app.ui;

import androidx.camera.core.ZoomState;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** The camera's zoom control: the executor it runs on, and the zoom it sets. */
public interface ZoomController {
    Executor getExecutor();

    ListenableFuture<Object> setZoomRatio(ZoomState zoom);
}
