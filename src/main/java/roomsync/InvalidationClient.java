/*
 * Holds the tracker that table changes reported by another process are passed to.
 */
package roomsync;

/** Room's MultiInstanceInvalidationClient: the tracker another process's table changes are told to. */
public final class InvalidationClient {
    public final TableChangeTracker tracker;

    public InvalidationClient(TableChangeTracker tracker) {
        this.tracker = tracker;
    }
}
