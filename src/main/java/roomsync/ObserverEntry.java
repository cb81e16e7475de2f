/*
 * Pairs an observer with the tables it watches, and calls it only for changed tables among those.
 */
package roomsync;

import java.util.HashSet;
import java.util.Set;

/** InvalidationTracker's ObserverWrapper: an observer with the tables it watches. */
public final class ObserverEntry {
    public final TableObserver observer;
    public final String[] tableNames;

    public ObserverEntry(TableObserver observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    /** Tells the observer which of its tables are among these (names compared without case). */
    public void notifyTables(String[] tables) {
        // A set, so repeated matches count once, and names keep the watched spelling: watched
        // "Post" with changed "post" and "POST" gives {"Post"}.
        Set<String> changed = new HashSet<>();
        for (String table : tables) {
            for (String watched : tableNames) {
                if (watched.equalsIgnoreCase(table)) {
                    changed.add(watched);
                }
            }
        }
        // When no table matches, the observer is not called.
        if (!changed.isEmpty()) {
            observer.onInvalidated(changed);
        }
    }
}
