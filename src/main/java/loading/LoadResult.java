/*
 * Wraps one list of items in a final field, exactly as given.
 */
package loading;

import java.util.List;

/** The items one range load gave. */
public final class LoadResult {
    public final List<?> items;

    public LoadResult(List<?> items) {
        this.items = items;
    }
}
