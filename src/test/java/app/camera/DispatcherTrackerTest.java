/*
 * Exercises two more roles of Dispatcher, chosen by its constructor argument, against hand-made
 * doubles. Load is a Glide Request whose flags follow begin, clear and pause, so the tracker's
 * effect on each request can be read back; it also counts how often begin ran. The tracker test
 * drives one Dispatcher through a restart, a paused restart, a resume and a removal in sequence,
 * so each step depends on the state the previous step left. The queue test checks that a listener
 * added during a drain is still delivered, and that a second drain delivers nothing again.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import tasks.PendingTask;

/** Kind 1: the image request tracker; kind 2: the queue of listeners waiting for a task. */
public class DispatcherTrackerTest {

    static final class Load implements Request {
        boolean running;
        boolean complete;
        boolean cleared;
        int begun;

        @Override public void begin() { begun++; running = true; cleared = false; }
        @Override public void clear() { running = false; cleared = true; }
        @Override public void pause() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return complete; }
        @Override public boolean isCleared() { return cleared; }
        @Override public boolean isAnyResourceSet() { return complete; }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }

    @Test
    public void theTrackerRestartsWaitsWhilePausedResumesAndClears() {
        Dispatcher tracker = new Dispatcher(1);
        Load done = new Load();
        done.complete = true;
        Load loading = new Load();
        loading.begin();
        ((Set) tracker.primary).addAll(Arrays.asList(done, loading));

        // While not paused, incomplete requests are begun again, so loading reaches 2 begins. The
        // complete request is left uncleared.
        tracker.recycleRequests();
        assertEquals(2, loading.begun);
        assertFalse(done.cleared);

        // Setting flag puts the tracker in the paused state. The next recycle clears the
        // incomplete request and parks it in secondary, and toString reports 2 requests, paused.
        tracker.flag = true;
        tracker.recycleRequests();
        assertTrue(loading.cleared);
        assertEquals(Arrays.asList(loading), tracker.secondary);
        assertTrue(tracker.toString().endsWith("{numRequests=2, isPaused=true}"));

        // This call resumes the tracker: the parked request is begun a third time, flag drops to
        // false and secondary empties.
        tracker.cancelAll();
        assertEquals(3, loading.begun);
        assertFalse(tracker.flag);
        assertTrue(((List) tracker.secondary).isEmpty());

        // Removing a request clears it and returns true only the first time. Afterwards one
        // request remains and the tracker is no longer paused.
        assertTrue(tracker.removeRequest(loading));
        assertTrue(loading.cleared);
        assertFalse(tracker.removeRequest(loading));
        assertTrue(tracker.toString().endsWith("{numRequests=1, isPaused=false}"));
    }

    @Test
    public void theQueueDeliversWhatItQueuedInOrderOnce() {
        Dispatcher queue = new Dispatcher(2);
        PendingTask task = new PendingTask("result");
        List<String> heard = new ArrayList<>();
        queue.enqueue(t -> heard.add("first " + t.getResult()));
        queue.enqueue(t -> {
            heard.add("second");
            // This listener is enqueued during the first drain and still runs in that same drain,
            // after the ones before it. The second drain finds the queue empty, so each listener
            // is heard exactly once.
            queue.enqueue(late -> heard.add("queued while draining"));
        });

        queue.drainQueue(task);
        queue.drainQueue(task);

        assertEquals(Arrays.asList("first result", "second", "queued while draining"), heard);
    }
}
