/*
 * Bridges a surface-result callback into a CallbackToFutureAdapter future by completing the
 * completer with the result.
 */
package preview;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The result of a provided surface (kind 1): completes the request with it. */
public final class SurfaceResultCallback implements Consumer<SurfaceRequest.Result> {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public SurfaceResultCallback(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        // accept ignores kind and completes on every call; a completer takes only its first
        // completion, and a later set returns false.
        completer.set(result);
    }
}
