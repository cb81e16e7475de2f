/*
 * Declares loadRange, which takes index bounds and a list of items and returns a LoadResult.
 */
package loader;

import java.util.ArrayList;
import loading.LoadResult;

/** Loads the items from start to end of a list. */
public interface RangeLoader {
    LoadResult loadRange(int start, int end, ArrayList<?> items);
}
