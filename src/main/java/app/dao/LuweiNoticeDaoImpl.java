/*
 * Gives coroutine access to the LuweiNotice table: insert or replace one notice, read the notice
 * with the latest lastUpdatedAt, or delete all rows. Each call goes through
 * CoroutinesRoom.execute, with the writes run in a transaction and the read outside one.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;

import java.util.Collections;

import kotlin.coroutines.Continuation;

public class LuweiNoticeDaoImpl implements NoticeDao {
    public final a2.b0_2 database;
    public final LuweiNoticeInsertAdapter insertAdapter;
    public final Converters converters = new Converters();
    public final DeleteTableQuery deleteAllQuery;

    public LuweiNoticeDaoImpl(a2.b0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LuweiNoticeInsertAdapter(this, roomDatabase);
        this.deleteAllQuery = new DeleteTableQuery(this, roomDatabase, 6);
    }

    @Override
    public Object insertNotice(LuweiNotice notice, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, insertAdapter, Collections.singletonList(notice)), continuation);
    }

    @Override
    public Object getLatestNotice(Continuation continuation) {
        // Ordering by lastUpdatedAt DESC with LIMIT 1 returns only the newest notice, or null
        // through the callable when the table is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LuweiNotice ORDER BY lastUpdatedAt DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, new LuweiNoticeQueryCallable(this, query), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, deleteAllQuery), continuation);
    }
}
