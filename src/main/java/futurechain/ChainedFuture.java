/*
 * Holds one future; SharedHelpers.transform builds the next step from it.
 */
package futurechain;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's FutureChain: one step of a chain of futures. */
public class ChainedFuture {
    public final ListenableFuture future;

    public ChainedFuture(ListenableFuture future) {
        this.future = future;
    }
}
