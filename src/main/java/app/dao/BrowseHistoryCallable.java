/*
 * Runs one of two read queries on BrowsingHistory rows for PostDaoImpl, chosen by kind. Kind 0
 * builds a list of history rows, each paired with its Post, by reading the cursor twice inside one
 * transaction: first to gather post ids, then, after PostDaoImpl.fillPosts has looked up those
 * posts, again to build the pairs. Any other kind maps only the first row to a BrowseHistory or
 * returns null. Kind 0 releases its statement in finalize, because the LiveData that runs it may
 * call it again, while other kinds release it at the end of call.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sytaren.dawnislandk.data.local.entity.Post;

import app.model.BrowseHistory;
import app.model.BrowseHistoryWithPost;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class BrowseHistoryCallable implements Callable<Object> {
    /**
     * Selects the branch in call and finalize: 0 yields a list of BrowseHistoryWithPost, any other
     * value a single BrowseHistory or null.
     */
    public final int kind;
    public final PostDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public BrowseHistoryCallable(PostDaoImpl postDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = postDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Kind 0 releases the statement here rather than in call, since a repeated call needs it still
     * bound; for other kinds call has already released it.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        String postId;
        String postKey;
        switch (this.kind) {
            case 0: {
                a2.b0_2 roomDatabase = this.dao.database;
                Converters converters = this.dao.converters;
                // endTransaction() in the finally runs even when reading throws.
                // setTransactionSuccessful() is reached only after every row has been built.
                roomDatabase.beginTransaction();
                try {
                    Cursor query = DBUtil.query(roomDatabase, this.statement, true, null);
                    try {
                        int browsedDateTimeColumn = CursorUtil.getColumnIndexOrThrow(query, "browsedDateTime");
                        int postIdColumn = CursorUtil.getColumnIndexOrThrow(query, "postId");
                        int postFidColumn = CursorUtil.getColumnIndexOrThrow(query, "postFid");
                        int pagesColumn = CursorUtil.getColumnIndexOrThrow(query, "pages");
                        int domainColumn = CursorUtil.getColumnIndexOrThrow(query, "domain");
                        int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                        // Keys are post ids and values start as null. Duplicate ids across rows
                        // collapse into one key, so each post is looked up once; rows with ids A,
                        // B, A give the keys {A, B}.
                        ArrayMap arrayMap = new ArrayMap();
                        while (query.moveToNext()) {
                            if (query.isNull(postIdColumn)) {
                                postId = null;
                            } else {
                                postId = query.getString(postIdColumn);
                            }
                            // A row with a NULL postId adds no key and is later paired with a null
                            // post.
                            if (postId != null) {
                                arrayMap.put(postId, null);
                            }
                        }
                        // Rewinds to before the first row; without it the second loop's moveToNext
                        // would return false at once and the list would be empty.
                        query.moveToPosition(-1);
                        // Replaces each null value with the Post whose id matches. Ids with no
                        // Post row keep null, so with keys {A, B} and only A stored, B's history
                        // gets a null post.
                        this.dao.fillPosts(arrayMap);
                        // Presized to the row count, since exactly one entry is added per row,
                        // including rows whose post is missing.
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            LocalDateTime browsedDateTime = converters.stringToDate(query.isNull(browsedDateTimeColumn) ? null : query.getString(browsedDateTimeColumn));
                            String historyPostId = query.isNull(postIdColumn) ? null : query.getString(postIdColumn);
                            String postFid = query.isNull(postFidColumn) ? null : query.getString(postFidColumn);
                            LinkedHashSet pages = Converters.stringToSet(query.isNull(pagesColumn) ? null : query.getString(pagesColumn));
                            String domain = query.isNull(domainColumn) ? null : query.getString(domainColumn);
                            BrowseHistory browseHistory = new BrowseHistory(browsedDateTime, historyPostId, postFid, pages, domain);
                            // The id is read with getInt and set after construction, because the
                            // constructor call here passes no id.
                            browseHistory.id = query.getInt(idColumn);
                            if (query.isNull(postIdColumn)) {
                                postKey = null;
                            } else {
                                postKey = query.getString(postIdColumn);
                            }
                            // postKey re-reads the same column as historyPostId; a null key skips
                            // the map lookup and pairs the row with a null post.
                            arrayList.add(new BrowseHistoryWithPost(browseHistory, postKey != null ? (Post) arrayMap.getOrDefault(postKey, null) : null));
                        }
                        roomDatabase.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            // Single-row branch with no transaction: only the first row is mapped, so further
            // matches are ignored and no match returns null.
            default: {
                a2.b0_2 roomDatabase = this.dao.database;
                Converters converters = this.dao.converters;
                Cursor query = DBUtil.query(roomDatabase, this.statement, false, null);
                try {
                    int browsedDateTimeColumn = CursorUtil.getColumnIndexOrThrow(query, "browsedDateTime");
                    int postIdColumn = CursorUtil.getColumnIndexOrThrow(query, "postId");
                    int postFidColumn = CursorUtil.getColumnIndexOrThrow(query, "postFid");
                    int pagesColumn = CursorUtil.getColumnIndexOrThrow(query, "pages");
                    int domainColumn = CursorUtil.getColumnIndexOrThrow(query, "domain");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    BrowseHistory result = null;
                    if (query.moveToFirst()) {
                        LocalDateTime browsedDateTime = converters.stringToDate(query.isNull(browsedDateTimeColumn) ? null : query.getString(browsedDateTimeColumn));
                        String historyPostId = query.isNull(postIdColumn) ? null : query.getString(postIdColumn);
                        String postFid = query.isNull(postFidColumn) ? null : query.getString(postFidColumn);
                        LinkedHashSet pages = Converters.stringToSet(query.isNull(pagesColumn) ? null : query.getString(pagesColumn));
                        String domain = query.isNull(domainColumn) ? null : query.getString(domainColumn);
                        BrowseHistory browseHistory = new BrowseHistory(browsedDateTime, historyPostId, postFid, pages, domain);
                        browseHistory.id = query.getInt(idColumn);
                        result = browseHistory;
                    }
                    return result;
                } finally {
                    query.close();
                    // Releasing here ends the statement's use, so a callable of this kind must not
                    // run call twice.
                    this.statement.release();
                }
            }
        }
    }
}
