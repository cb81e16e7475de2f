/*
 * Static helper only. getFuture passes the resolver straight to androidx's
 * CallbackToFutureAdapter, which calls it with the completer that settles the returned future.
 */
package futureadapter;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** CallbackToFutureAdapter: a future that the resolver's completer settles. */
public final class CallbackAdapter {
    private CallbackAdapter() {
    }

    public static ListenableFuture getFuture(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
