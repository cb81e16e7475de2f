/*
 * Wraps a synchronous step so it fits where an asynchronous step is expected.
 */
package futurechain;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.Futures;

/** A plain step made asynchronous, as Futures.transform does: its value as a done future. */
public final class AsyncFunctionAdapter implements Function<Object, Object> {
    private final Function<Object, Object> step;

    public AsyncFunctionAdapter(Function<Object, Object> step) {
        this.step = step;
    }

    @Override
    public Object apply(Object input) {
        // step runs at once on the calling thread, and an exception from it leaves apply without
        // becoming a failed future.
        return Futures.immediateFuture(step.apply(input));
    }
}
