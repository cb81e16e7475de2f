package room;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/** Room's InvalidationTracker; its live queries are app.db.QueryLiveData. */
public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public <T> app.db.QueryLiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new app.db.QueryLiveData<>(super.createLiveData(tableNames, inTransaction, computeFunction));
    }
}
