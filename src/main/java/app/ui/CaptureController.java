/*
 * A one-method contract whose returned future StillCaptureTask hands to its completer.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;

/** The camera control that takes still captures: the future of the capture requests it submits. */
public interface CaptureController {
    ListenableFuture<Object> submitStillCaptures();
}
