package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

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
        a2.g0_2 query = a2.g0_2.a(3, "SELECT * FROM Comment WHERE parentId=? AND page=? AND domain=? ORDER BY id");
        query.s(1, parentId);
        query.O(2, page);
        query.s(3, domain);
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"Comment"}, false, new CommentQueryCallable(this, query, 0));
    }

    @Override
    public LiveData<Comment> getComment(String id, String domain) {
        a2.g0_2 query = a2.g0_2.a(2, "SELECT * FROM Comment WHERE id=? AND domain=?");
        query.s(1, id);
        query.s(2, domain);
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"Comment"}, false, new CommentQueryCallable(this, query, 1));
    }

    public final CommentInsertAdapter insertAdapter = new CommentInsertAdapter(database);

    @Override
    public Object insertComments(List<Comment> comments, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, insertAdapter, comments), continuation);
    }
}
