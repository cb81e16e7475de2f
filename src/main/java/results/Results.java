/*
 * Wraps values as finished outcomes: a completed task, or a load result of a list.
 */
package results;

import java.util.List;
import loading.LoadResult;
import tasks.Task;
import taskutil.Tasks;

/** Finished results: a task with its result, a range load with its items. */
public final class Results {
    private Results() {
    }

    public static Task forResult(Object result) {
        // Steps added to this task later run at once.
        return Tasks.forResult(result);
    }

    public static LoadResult ofList(List<?> items) {
        return new LoadResult(items);
    }
}
