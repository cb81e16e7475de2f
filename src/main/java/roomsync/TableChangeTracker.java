/*
 * Keeps each observer mapped to its wrapper, in a map that allows removal during iteration.
 */
package roomsync;

import androidx.arch.core.internal.SafeIterableMap;

/** Room's InvalidationTracker: its observers, each with its wrapper. */
public final class TableChangeTracker {
    public final SafeIterableMap<TableObserver, ObserverEntry> observerMap = new SafeIterableMap<>();
}
