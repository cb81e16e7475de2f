/*
 * Serves Comment queries as live data and writes through CoroutinesRoom. Each read binds its
 * arguments into a RoomSQLiteQuery, then hands it to the invalidation tracker with a
 * CommentQueryCallable: kind 0 for a page's list, kind 1 for one reply.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.sytaren.dawnislandk.data.local.entity.Comment;

import java.util.List;

import kotlin.coroutines.Continuation;

/** The Comment table: a thread's replies page by page, one reply, deletes. */
public class CommentDaoImpl extends EntityDaoImpl<Comment> implements CommentDao {
    public final Converters converters = new Converters();

    public CommentDaoImpl(a2.b0_2 database) {
        super(database, 0, 1);
    }

    @Override
    public LiveData<List<Comment>> getComments(String parentId, int page, String domain) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Comment WHERE parentId=? AND page=? AND domain=? ORDER BY id", 3);
        query.bindString(1, parentId);
        query.bindLong(2, page);
        query.bindString(3, domain);
        // The live data watches the Comment table and reruns the query after each change to it;
        // false means the read runs outside a transaction.
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"Comment"}, false, new CommentQueryCallable(this, query, 0));
    }

    @Override
    public LiveData<Comment> getComment(String id, String domain) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Comment WHERE id=? AND domain=?", 2);
        query.bindString(1, id);
        query.bindString(2, domain);
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"Comment"}, false, new CommentQueryCallable(this, query, 1));
    }

    public final CommentInsertAdapter insertAdapter = new CommentInsertAdapter(database);

    @Override
    public Object insertComments(List<Comment> comments, Continuation<? super kotlin.Unit> continuation) {
        // true runs all the inserts in one transaction, so a failure partway through stores none
        // of the list.
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, insertAdapter, comments), continuation);
    }
}
