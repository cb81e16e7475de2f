/*
 * Both operations pass a prepared statement and its arguments to CoroutinesRoom.execute, which
 * runs it in a transaction and resumes the continuation when it finishes. The two statements are
 * built once in the constructor and reused on every call. The continuation parameter is how the
 * Kotlin suspend signature looks from Java.
 */
package dao;

import androidx.room.CoroutinesRoom;

import app.dao.Converters;
import app.dao.NmbNoticeQuery;
import app.dao.StatementCallable;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

/** The NMBNotice table: updates the notice of a date, clears the table. */
public final class NmbNoticeDaoImpl implements NmbNoticeDao {
    public final a2.b0_2 database;
    public final Converters converters = new Converters();
    public final NmbNoticeQuery updateQuery;
    public final NmbNoticeQuery deleteAllQuery;

    public NmbNoticeDaoImpl(a2.b0_2 database) {
        this.database = database;
        this.updateQuery = new NmbNoticeQuery(database, 0);
        this.deleteAllQuery = new NmbNoticeQuery(database, 1);
    }

    @Override
    public Object updateNotice(String content, boolean enable, boolean read, LocalDateTime lastUpdatedAt, long date,
                               Continuation continuation) {
        // True asks Room for a transaction; lastUpdatedAt is converted to its stored form before
        // binding.
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, updateQuery, content, enable, read,
                converters.encodeDate(lastUpdatedAt), date), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, deleteAllQuery), continuation);
    }
}
