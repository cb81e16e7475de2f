/*
 * Runs a Feed query for PostDao and shapes the result by kind: a single Feed, a single
 * FeedWithPost, or a list of FeedWithPost for a LiveData page. Kinds 1 and 2 run inside a
 * transaction and read the cursor twice. The first pass collects each non-null postId into an
 * ArrayMap, loadPostsByIds fills that map, and the second pass builds each Feed and pairs it with
 * its Post from the map. Kinds 0 and 1 give the query back after one run, and kind 2 at finalize,
 * so only kind 2 can be run again.
 */
package app.dao;

import a2.b0_2;
import android.database.Cursor;
import com.sytaren.dawnislandk.data.local.entity.Feed;
import app.model.FeedWithPost;
import com.sytaren.dawnislandk.data.local.entity.Post;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryFeedWithPostCallable implements Callable {
    // 0: single feed, 1: single feed with post, otherwise: list of feeds with posts
    public final int kind;
    public final RoomSQLiteQuery query;
    public final PostDao dao;

    public QueryFeedWithPostCallable(PostDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Feed feed;
        FeedWithPost feedWithPost;
        RoomSQLiteQuery query = this.query;
        PostDao postDao = this.dao;
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(postDao.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                    int lastUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAt");
                    // Only the first row is read. Further matches are ignored, and an empty result
                    // gives null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        int page = cursor.getInt(pageIndex);
                        String postId = cursor.isNull(postIdIndex) ? null : cursor.getString(postIdIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String domain = cursor.isNull(domainIndex) ? null : cursor.getString(domainIndex);
                        String lastUpdatedAt;
                        if (!cursor.isNull(lastUpdatedAtIndex)) {
                            lastUpdatedAt = cursor.getString(lastUpdatedAtIndex);
                        } else {
                            lastUpdatedAt = null;
                        }
                        // A null lastUpdatedAt string is still passed to the dao's converter, the
                        // same one that wrote the value.
                        feed = new Feed(id, page, postId, category, domain, postDao.converter.stringToDate(lastUpdatedAt));
                    } else {
                        feed = null;
                    }
                    return feed;
                } finally {
                    // Kind 0 calls query.release() after each run, once the cursor is closed.
                    cursor.close();
                    query.release();
                }
            case 1:
                b0_2 database = postDao.database;
                // The Feed read and the Post lookup that follows both run inside this one
                // transaction, so they see the same database state.
                database.beginTransaction();
                try {
                    // true lets DBUtil.query copy the cursor before it is walked twice.
                    Cursor cursor2 = DBUtil.query(database, query, true, null);
                    try {
                        int idIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                        int pageIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "page");
                        int postIdIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "postId");
                        int categoryIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "category");
                        int domainIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "domain");
                        int lastUpdatedAtIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "lastUpdatedAt");
                        // Keys start mapped to null, and loadPostsByIds replaces the value for
                        // each postId that has a Post row. Duplicate postIds collapse into one
                        // key.
                        ArrayMap posts = new ArrayMap();
                        while (cursor2.moveToNext()) {
                            String key = cursor2.isNull(postIdIndex2) ? null : cursor2.getString(postIdIndex2);
                            if (key != null) {
                                posts.put(key, null);
                            }
                        }
                        // Rewinds to before the first row, so the cursor can be read again after
                        // the lookup.
                        cursor2.moveToPosition(-1);
                        // Fills the map, in parts when it holds more than 999 keys.
                        postDao.loadPostsByIds(posts);
                        // As in kind 0, only the first row becomes the result.
                        if (cursor2.moveToFirst()) {
                            int id2 = cursor2.getInt(idIndex2);
                            int page2 = cursor2.getInt(pageIndex2);
                            String postId2 = cursor2.isNull(postIdIndex2) ? null : cursor2.getString(postIdIndex2);
                            String category2 = cursor2.isNull(categoryIndex2) ? null : cursor2.getString(categoryIndex2);
                            String domain2 = cursor2.isNull(domainIndex2) ? null : cursor2.getString(domainIndex2);
                            String lastUpdatedAt2 = cursor2.isNull(lastUpdatedAtIndex2) ? null : cursor2.getString(lastUpdatedAtIndex2);
                            Feed feed2 = new Feed(id2, page2, postId2, category2, domain2, postDao.converter.stringToDate(lastUpdatedAt2));
                            String postKey = cursor2.isNull(postIdIndex2) ? null : cursor2.getString(postIdIndex2);
                            // A Feed with a null postId, or one whose post row is missing, is
                            // paired with a null Post. For example, postId "42" with no Post row
                            // is still mapped to null, so the pair is (feed, null).
                            Post post = postKey != null ? (Post) posts.getOrDefault(postKey, null) : null;
                            feedWithPost = new FeedWithPost(feed2, post);
                        } else {
                            feedWithPost = null;
                        }
                        // setTransactionSuccessful() is reached even when no row matched. The
                        // cursor is closed and y() called before endTransaction() runs in the
                        // outer finally.
                        database.setTransactionSuccessful();
                        return feedWithPost;
                    } finally {
                        cursor2.close();
                        query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            default:
                b0_2 database2 = postDao.database;
                database2.beginTransaction();
                try {
                    // Same two-pass read as kind 1, but every row becomes an entry of the list.
                    Cursor cursor3 = DBUtil.query(database2, query, true, null);
                    try {
                        int idIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                        int pageIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "page");
                        int postIdIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "postId");
                        int categoryIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "category");
                        int domainIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "domain");
                        int lastUpdatedAtIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "lastUpdatedAt");
                        ArrayMap posts2 = new ArrayMap();
                        while (cursor3.moveToNext()) {
                            String key2 = cursor3.isNull(postIdIndex3) ? null : cursor3.getString(postIdIndex3);
                            if (key2 != null) {
                                posts2.put(key2, null);
                            }
                        }
                        cursor3.moveToPosition(-1);
                        postDao.loadPostsByIds(posts2);
                        // Sized from the row count. No rows gives an empty list, and the
                        // transaction is still marked successful.
                        ArrayList list = new ArrayList(cursor3.getCount());
                        while (cursor3.moveToNext()) {
                            int id3 = cursor3.getInt(idIndex3);
                            int page3 = cursor3.getInt(pageIndex3);
                            String postId3 = cursor3.isNull(postIdIndex3) ? null : cursor3.getString(postIdIndex3);
                            String category3 = cursor3.isNull(categoryIndex3) ? null : cursor3.getString(categoryIndex3);
                            String domain3 = cursor3.isNull(domainIndex3) ? null : cursor3.getString(domainIndex3);
                            String lastUpdatedAt3 = cursor3.isNull(lastUpdatedAtIndex3) ? null : cursor3.getString(lastUpdatedAtIndex3);
                            Feed feed3 = new Feed(id3, page3, postId3, category3, domain3, postDao.converter.stringToDate(lastUpdatedAt3));
                            String postKey2 = cursor3.isNull(postIdIndex3) ? null : cursor3.getString(postIdIndex3);
                            // Rows that share a postId all get the same Post instance from the
                            // map.
                            Post post2 = postKey2 != null ? (Post) posts2.getOrDefault(postKey2, null) : null;
                            list.add(new FeedWithPost(feed3, post2));
                        }
                        database2.setTransactionSuccessful();
                        return list;
                    } finally {
                        // Unlike kinds 0 and 1, this branch does not call query.release(); finalize does
                        // it for kind 2.
                        cursor3.close();
                    }
                } finally {
                    database2.endTransaction();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Only kind 2 calls query.release() and skips super.finalize; kinds 0 and 1 already called it in
        // call().
        switch (this.kind) {
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
