package preview;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import dispatch.DispatchRequest;

/** The result of a provided surface (kind 1): completes the request with it. */
public final class SurfaceResultCallback implements Consumer<SurfaceRequest.Result> {
    public final DispatchRequest request;
    public final int kind;

    public SurfaceResultCallback(DispatchRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        request.complete(result);
    }
}
