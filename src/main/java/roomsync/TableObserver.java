/*
 * Base for observers that are told which of their tables changed; by default no observer is
 * skipped.
 */
package roomsync;

import java.util.Set;

/** InvalidationTracker.Observer: told the names of its tables that changed. */
public abstract class TableObserver {
    public abstract void onInvalidated(Set<String> tables);

    /** Whether it is a remote observer, which is told through its own process instead. */
    public boolean shouldSkip() {
        return false;
    }
}
