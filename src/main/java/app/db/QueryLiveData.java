package app.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * A live query of the database (Room's tracking LiveData) under this name: it takes on every value
 * of the LiveData Room's InvalidationTracker made, and keeps it running while it is observed.
 */
public final class QueryLiveData<T> extends MediatorLiveData<T> {
    public QueryLiveData(LiveData<T> query) {
        addSource(query, this::setValue);
    }
}
