/*
 * Checks Dispatcher in its surface-list role. It is added as a callback on a future of surfaces,
 * completes a CallbackToFutureAdapter completer, and cancels the timeout it was handed.
 * surfaceList() wires these pieces with a direct executor, so the callback fires as soon as it is
 * added, and waits at most one second for the result. A single-thread scheduler supplies one-hour
 * timeouts that are never meant to fire. The scheduler is shut down after each test so its thread
 * does not outlive the test.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** Kind 0: the callback on the surface-list future, with the completer and timeout a caller hands in. */
public class DispatcherTest {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @After
    public void shutDown() {
        scheduler.shutdownNow();
    }

    private List<?> surfaceList(boolean removeNulls, ListenableFuture<List<Object>> surfaces,
                                ScheduledFuture<?> timeout) throws Exception {
        ListenableFuture<Object> list = CallbackToFutureAdapter.getFuture(completer -> {
            Futures.addCallback(surfaces, new Dispatcher(removeNulls, completer, timeout), Runnable::run);
            // The returned string is only a debug tag for the adapter's future; the actual value
            // comes from the completer held by the Dispatcher.
            return "surfaceList";
        });
        return (List<?>) list.get(1, TimeUnit.SECONDS);
    }

    private ScheduledFuture<?> timeout() {
        return scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
    }

    @Test
    public void deliversTheSurfacesDroppingNullsWhenAskedAndCancelsTheTimeout() throws Exception {
        // With removeNulls true the two nulls are dropped, giving [a, b]. With false the result
        // equals the input, nulls included.
        List<Object> surfaces = Arrays.asList("a", null, "b", null);
        ScheduledFuture<?> timeout = timeout();
        assertEquals(Arrays.asList("a", "b"), surfaceList(true, Futures.immediateFuture(surfaces), timeout));
        assertTrue(timeout.isCancelled());
        assertEquals(surfaces, surfaceList(false, Futures.immediateFuture(surfaces), timeout()));
    }

    @Test
    public void failureCompletesWithAnEmptyListAndCancelsTheTimeout() throws Exception {
        ScheduledFuture<?> timeout = timeout();
        // A failed source future does not fail the result. The Dispatcher completes with an empty
        // list that rejects add, as the catch below shows, and it still cancels the timeout.
        List<?> list = surfaceList(true, Futures.immediateFailedFuture(new IllegalStateException()), timeout);
        assertTrue(list.isEmpty());
        assertTrue(timeout.isCancelled());
        try {
            ((List<Object>) list).add("a");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
