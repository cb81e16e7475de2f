/*
 * Exposes the database's invalidation tracker as a field, read once when the database object is
 * built.
 */
package a2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase with invalidationTracker, the database's tracker, whose live queries the DAOs
 * hand out.
 */
public abstract class b0_2 extends RoomDatabase {
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();
}
