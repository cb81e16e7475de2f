package chain;

import androidx.camera.core.impl.utils.futures.FutureChain;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's FutureChain.from under this name. */
public final class FutureSequence {
    private FutureSequence() {
    }

    public static <V> FutureChain<V> from(ListenableFuture<V> future) {
        return FutureChain.from(future);
    }
}
