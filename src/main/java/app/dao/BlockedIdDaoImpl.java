/*
 * Reads and writes BlockedId rows on the b0_2 database handed to the constructor. Inserts, deletes
 * and one-shot reads run as callables through CoroutinesRoom.execute. The live read wraps a query
 * in a LiveData from the database's invalidation tracker. The constructor builds one insert
 * adapter and two reusable delete statements, one per blocked-id type, and the callables reach
 * them through this object's public fields.
 */
package app.dao;

import a2.b0_2;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.model.BlockedId;
import java.util.List;
import kotlin.coroutines.Continuation;

public class BlockedIdDaoImpl implements BlockedIdDao {
    public final b0_2 database;
    public final DeleteBlockedIdQuery deleteTypeOne;
    public final DeleteBlockedIdQuery deleteTypeZero;
    public final BlockedIdInsertAdapter insertAdapter;

    public BlockedIdDaoImpl(b0_2 __db) {
        this.database = __db;
        this.insertAdapter = new BlockedIdInsertAdapter(this, __db, 0);
        this.deleteTypeZero = new DeleteBlockedIdQuery(__db, 0);
        this.deleteTypeOne = new DeleteBlockedIdQuery(__db, 1);
    }

    @Override
    public Object insertBlockedIds(List blockedIds, Continuation continuation) {
        // The true flag asks CoroutinesRoom for a transaction context, and the insert adapter
        // built in the constructor binds the rows.
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, insertAdapter, blockedIds), continuation);
    }

    @Override
    public Object getAllBlockedIds(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BlockedId", 0);
        // Kind 0 reads the rows once and gives the query back when it is done.
        return CoroutinesRoom.execute(database, false, new QueryBlockedIdsCallable(this, query, 0), continuation);
    }

    @Override
    public LiveData<List<BlockedId>> getLiveAllBlockedIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BlockedId", 0);
        // The LiveData observes only the BlockedId table, and false means its computation does not
        // run in a transaction. Kind 1 keeps the query alive so each invalidation can rerun it.
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"BlockedId"}, false, new QueryBlockedIdsCallable(this, query, 1));
    }

    @Override
    public Object deleteBlockedIdsOfType(int type, Continuation continuation) {
        // Any type other than 0 is mapped to kind 1, so for example type 2 runs the statement that
        // deletes type=1 rows.
        return CoroutinesRoom.execute(database, true, new DeleteBlockedIdsCallable(this, type == 0 ? 0 : 1), continuation);
    }
}
