/*
 * Checks SerialExecutor in both of its modes, 0 and 1. The wrapped executor only records
 * submissions, so the test runs each submitted task by hand and can see exactly what was handed
 * over and when.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SerialExecutorTest {
    @Test
    public void runsTasksOneAtATimeInOrderEvenAfterAFailure() {
        for (int mode = 0; mode < 2; mode++) {
            ArrayDeque<Runnable> submitted = new ArrayDeque<>();
            SerialExecutor executor = new SerialExecutor(submitted::add, mode);
            List<String> ran = new ArrayList<>();
            executor.execute(() -> {
                ran.add("a");
                throw new IllegalStateException("a failed");
            });
            executor.execute(() -> ran.add("b"));
            executor.execute(() -> ran.add("c"));
            // only the running task is handed to the wrapped executor
            assertEquals(1, submitted.size());
            try {
                // The first task's exception escapes run. The loop below still finds b queued, so
                // a failure does not stall the executor.
                submitted.poll().run();
            } catch (IllegalStateException expected) {
            }
            while (!submitted.isEmpty()) {
                // Each run hands over exactly one next task, never two at once, and the tasks run
                // in submission order.
                assertEquals(1, submitted.size());
                submitted.poll().run();
            }
            assertEquals(List.of("a", "b", "c"), ran);
        }
    }
}
