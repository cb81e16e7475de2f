package p5;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's Futures helper: G is immediateFuture. */
public final class a_2 {
    private a_2() {
    }

    public static <V> ListenableFuture<V> G(V value) {
        return Futures.immediateFuture(value);
    }
}
