/*
 * The constructor is private, so a chain's first step comes only from from, which wraps an
 * existing future.
 */
package futurechain;

import com.google.common.util.concurrent.ListenableFuture;

/** The first step of a FutureChain. */
public final class ChainStart extends ChainedFuture {
    private ChainStart(ListenableFuture future) {
        super(future);
    }

    public static ChainStart from(ListenableFuture future) {
        return new ChainStart(future);
    }
}
