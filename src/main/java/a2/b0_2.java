package a2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase under this name: c, n and k begin a transaction, mark it successful and end
 * it. invalidationTracker is the database's tracker, whose live queries the DAOs hand out.
 */
public abstract class b0_2 extends RoomDatabase {
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();

    public final void c() {
        beginTransaction();
    }

    public final void n() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }
}
