/*
 * Reads and writes the Feed and Post tables on one b0_2 database. The constructor builds two
 * insert adapters and four shared Feed statements. Most methods wrap these in callables run
 * through CoroutinesRoom.execute, while addFeed and deleteFeed run a DaoTransactionFunction
 * through RoomDatabaseKt.withTransaction. Reads of feeds with their posts go through
 * QueryFeedWithPostCallable, which gathers postIds into an ArrayMap and has loadPostsByIds fill
 * it.
 */
package app.dao;

import a2.b0_2;
import android.database.Cursor;
import com.sytaren.dawnislandk.data.local.entity.Post;
import androidx.room.util.RelationUtil;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import app.model.FeedCache;
import app.model.FeedWithPost;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

public class PostDao implements FeedDao {
    public final b0_2 database;
    public final FeedUpdateQuery feedDeleteAll;
    public final FeedUpdateQuery feedDeleteByPostId;
    public final FeedUpdateQuery feedIdDecrement;
    public final FeedUpdateQuery feedIdIncrement;
    public final FeedPostInsertAdapter feedInsertAdapter;
    public final FeedPostInsertAdapter postInsertAdapter;
    /**
     * There is one Converters instance, used by FeedPostInsertAdapter when binding and by the read
     * paths when decoding. lastUpdatedAt therefore goes out through encodeDate and comes back
     * through stringToDate on the same object.
     */
    public final Converters converter = new Converters();

    public PostDao(b0_2 __db) {
        this.database = __db;
        // Kind 0 is the Feed adapter and kind 1 the Post adapter. The kinds of the four
        // FeedUpdateQuery objects below follow that class's switch, running from id increment to
        // delete all.
        this.feedInsertAdapter = new FeedPostInsertAdapter(this, __db, 0);
        this.postInsertAdapter = new FeedPostInsertAdapter(this, __db, 1);
        this.feedIdIncrement = new FeedUpdateQuery(__db, 0);
        this.feedIdDecrement = new FeedUpdateQuery(__db, 1);
        this.feedDeleteByPostId = new FeedUpdateQuery(__db, 2);
        this.feedDeleteAll = new FeedUpdateQuery(__db, 3);
    }

    /**
     * Sets each postId key of the map to the Post row whose id matches it. Keys with no matching
     * row keep their value, and rows whose id is not a key are skipped. QueryFeedWithPostCallable
     * puts its keys with null values, so an unmatched key stays null.
     */
    public final void loadPostsByIds(ArrayMap map) {
        // An empty map returns at once, so no query with an empty IN () list is ever built.
        if (map.keySet().isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in batches
        if (map.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters.
            // recursiveFetchArrayMap splits the map and calls back into this method through
            // MapConsumerFunction kind 1, with each part under the limit.
            RelationUtil.recursiveFetchArrayMap(map, false, new MapConsumerFunction(this, 1));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`fid`,`img`,`ext`,`now`,`userHash`,`name`,`email`,`title`,`content`,`sage`,`admin`,`status`,`replyCount`,`domain`,`lastUpdatedAt` FROM `Post` WHERE `id` IN (");
        int size = map.keySet().size();
        // appendPlaceholders writes size comma-separated question marks. For example, 3 keys give
        // IN (?,?,?), and the query is acquired with 3 argument slots.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        Set keys = map.keySet();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        Iterator it = keys.iterator();
        // Bind indexes start at 1 and follow the key set's iteration order.
        int index = 1;
        while (it.hasNext()) {
            String key = (String) it.next();
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            // With no id column, nothing is filled, and the finally still closes the cursor.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String lastUpdatedAt = null;
                // The match key comes from the id column found by name, while the fields below are
                // read by position 0 to 15, the order of the SELECT list.
                String postKey = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                if (postKey != null && map.containsKey(postKey)) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    String fid = cursor.isNull(1) ? null : cursor.getString(1);
                    String img = cursor.isNull(2) ? null : cursor.getString(2);
                    String ext = cursor.isNull(3) ? null : cursor.getString(3);
                    String now = cursor.isNull(4) ? null : cursor.getString(4);
                    String userHash = cursor.isNull(5) ? null : cursor.getString(5);
                    String name = cursor.isNull(6) ? null : cursor.getString(6);
                    String email = cursor.isNull(7) ? null : cursor.getString(7);
                    String title = cursor.isNull(8) ? null : cursor.getString(8);
                    String content = cursor.isNull(9) ? null : cursor.getString(9);
                    String sage = cursor.isNull(10) ? null : cursor.getString(10);
                    String admin = cursor.isNull(11) ? null : cursor.getString(11);
                    String status = cursor.isNull(12) ? null : cursor.getString(12);
                    String replyCount = cursor.isNull(13) ? null : cursor.getString(13);
                    String domain = cursor.isNull(14) ? null : cursor.getString(14);
                    if (!cursor.isNull(15)) {
                        lastUpdatedAt = cursor.getString(15);
                    }
                    // Replaces the map value for that key. A null lastUpdatedAt string is still
                    // handed to stringToDate.
                    map.put(postKey, new Post(id, fid, img, ext, now, userHash, name, email, title, content, sage, admin, status, replyCount, domain, this.converter.stringToDate(lastUpdatedAt)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Sets each postId key of the map to that post's Feed row; keys without one keep their value.
     */
    public void fillFeeds(ArrayMap map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // More than 999 keys go through recursiveFetchArrayMap with MapConsumerFunction kind
            // 2, which calls fillFeeds again on each part.
            RelationUtil.recursiveFetchArrayMap(map, false, new MapConsumerFunction(this, 2));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`page`,`postId`,`category`,`domain`,`lastUpdatedAt` FROM `Feed` WHERE `postId` IN (");
        Set keys = map.keySet();
        StringUtil.appendPlaceholders(builder, keys.size());
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keys.size());
        int index = 1;
        for (Iterator it = keys.iterator(); it.hasNext(); index++) {
            // Keys are cast to String and bound in iteration order from index 1.
            query.bindString(index, (String) it.next());
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 2 is postId in the SELECT list. Columns 0 and 1 are id and page, read as
                // ints, and columns 3 to 5 are category, domain and lastUpdatedAt.
                String postId = cursor.getString(2);
                if (map.containsKey(postId)) {
                    map.put(postId, new Feed(cursor.getInt(0), cursor.getInt(1), postId, cursor.getString(3),
                            cursor.getString(4), converter.stringToDate(cursor.getString(5))));
                }
            }
        } finally {
            cursor.close();
            // The query is given back after the cursor is closed, whether the loop ends normally
            // or throws.
            query.release();
        }
    }

    @Override
    public Object insertPosts(List posts, Continuation continuation) {
        // Kind 0 makes InsertListCallable use the Post adapter.
        return CoroutinesRoom.execute(database, true, new InsertListCallable(this, posts, 0), continuation);
    }

    @Override
    public Object insertFeeds(List feeds, Continuation continuation) {
        // Kind 1 makes InsertListCallable use the Feed adapter.
        return CoroutinesRoom.execute(database, true, new InsertListCallable(this, feeds, 1), continuation);
    }

    @Override
    public Object incrementFeedIds(String domain, int id, int page, Continuation continuation) {
        // Kind 0 runs the id=id+1 statement on rows with id at or above the given id, in that
        // domain and page.
        return CoroutinesRoom.execute(database, true, new UpdateFeedIdsCallable(this, domain, id, page, 0), continuation);
    }

    @Override
    public Object decrementFeedIds(String domain, int id, int page, Continuation continuation) {
        // Kind 1 runs the id=id-1 statement on rows with id strictly above the given id.
        return CoroutinesRoom.execute(database, true, new UpdateFeedIdsCallable(this, domain, id, page, 1), continuation);
    }

    @Override
    public Object addFeed(Feed feed, Continuation continuation) {
        // withTransaction runs DaoTransactionFunction kind 0, which calls
        // FeedDaoFunctions.addFeed, inside one transaction, so its steps commit or roll back
        // together.
        return RoomDatabaseKt.withTransaction(database, new DaoTransactionFunction(this, feed, 0), continuation);
    }

    @Override
    public Object deleteFeed(Feed feed, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, new DaoTransactionFunction(this, feed, 1), continuation);
    }

    @Override
    public Object insertFeedPage(FeedCache feedCache, Continuation continuation) {
        // Delegates to FeedDaoFunctions.insertFeedPage, the same function that
        // PostFeedContinuation re-enters when it resumes.
        return FeedDaoFunctions.insertFeedPage(this, feedCache, continuation);
    }

    @Override
    public Object deleteFeedByPostId(String postId, String domain, Continuation continuation) {
        // postId and domain are passed in the order of the statement's two placeholders.
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, feedDeleteByPostId, postId, domain), continuation);
    }

    @Override
    public Object deleteAllFeeds(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, feedDeleteAll), continuation);
    }

    @Override
    public Object findFeedByPostId(String postId, String domain, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Feed WHERE postId=? AND domain=?", 2);
        query.bindString(1, postId);
        query.bindString(2, domain);
        // Kind 0 reads only the first matching Feed row, or null if there is none, and runs
        // outside a transaction.
        return CoroutinesRoom.execute(database, false, new QueryFeedWithPostCallable(this, query, 0), continuation);
    }

    @Override
    public Object findFeedAndPostById(String postId, String domain, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Feed WHERE postId=? AND domain=?", 2);
        query.bindString(1, postId);
        query.bindString(2, domain);
        // Kind 1 also loads the row's Post. The true flag asks CoroutinesRoom for a transaction
        // context.
        return CoroutinesRoom.execute(database, true, new QueryFeedWithPostCallable(this, query, 1), continuation);
    }

    @Override
    public LiveData<List<FeedWithPost>> getFeedPage(String domain, int page) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Feed WHERE domain=? AND page=? ORDER BY id ASC", 2);
        query.bindString(1, domain);
        query.bindLong(2, page);
        // The LiveData watches both Feed and Post, so a change to either table reruns kind 2,
        // which returns the page's rows in id order with their posts.
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"Feed", "Post"}, true, new QueryFeedWithPostCallable(this, query, 2));
    }
}
