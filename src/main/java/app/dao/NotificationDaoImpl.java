/*
 * Implements NotificationDao on Room. Inserts and deletes hand CoroutinesRoom.execute a
 * StatementCallable that drives an entity adapter over the list, so each list is written in one
 * transaction. The live query is bound here and given, with a QueryCallable, to the invalidation
 * tracker, which reruns it when either watched table changes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.model.NotificationWithPost;

import java.util.List;

import kotlin.coroutines.Continuation;

/** The Notification table: inserts, the live list of a domain with each thread's post, deletes. */
public final class NotificationDaoImpl implements NotificationDao {
    public final a2.b0_2 database;
    public final Converters converters = new Converters();
    public final BlockedIdInsertAdapter insertAdapter;
    public final EntityDeleteAdapter deleteAdapter;
    public final PostDao postDao;

    public NotificationDaoImpl(a2.b0_2 database) {
        this.database = database;
        this.insertAdapter = new BlockedIdInsertAdapter(this, database, 2);
        this.deleteAdapter = new EntityDeleteAdapter(this, database, 3);
        // QueryCallable uses this PostDao to look up each notification's post.
        this.postDao = new PostDao(database);
    }

    @Override
    public Object insertNotifications(List notifications, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, insertAdapter, notifications), continuation);
    }

    @Override
    public LiveData<List<NotificationWithPost>> getLiveNotifications(String domain) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From Notification WHERE domain=? ORDER BY lastUpdatedAt DESC", 1);
        query.bindString(1, domain);
        // Post is watched as well as Notification because each row carries its post; true tells
        // Room the callable runs in a transaction.
        return database.invalidationTracker.createLiveData(new String[]{"Post", "Notification"}, true, new QueryCallable(this, query, 1));
    }

    @Override
    public Object delete(List notifications, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, deleteAdapter, notifications), continuation);
    }
}
