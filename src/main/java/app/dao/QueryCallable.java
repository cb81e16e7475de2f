/*
 * Reads notifications with their posts in two passes over one cursor. The first pass gathers every
 * row's id as a key of an ArrayMap, and PostDao.loadPostsByIds fills in the values. The second
 * pass builds each Notification and pairs it with the post stored under its id. The column indexes
 * are looked up once, before either pass.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Notification;
import app.model.NotificationWithPost;

import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The live notifications query (kind 1): every row of the query, in its order, each with the Post
 * of the same id (null when there is none), read in one transaction. The query is released when
 * the callable is dropped, since a live query runs it again on every change.
 */
public final class QueryCallable implements Callable<List<NotificationWithPost>> {
    public final int kind;
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(NotificationDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<NotificationWithPost> call() {
        a2.b0_2 database = dao.database;
        database.beginTransaction();
        try {
            // The cursor closes in the inner finally and the transaction ends in the outer one, so
            // a missing column still releases both.
            Cursor cursor = DBUtil.query(database, query, true, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int fidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fid");
                int newReplyCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newReplyCount");
                int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
                int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                int lastUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedAt");
                // Keyed by id, two rows with the same id share one entry and one lookup.
                ArrayMap posts = new ArrayMap();
                while (cursor.moveToNext()) {
                    posts.put(cursor.getString(idIndex), null);
                }
                // Rewinding to before the first row lets the second pass start again at row one.
                cursor.moveToPosition(-1);
                dao.postDao.loadPostsByIds(posts);
                // Sized by the row count, since each row yields one element.
                List<NotificationWithPost> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // read is stored as a number, and any non-zero value becomes true;
                    // lastUpdatedAt is read as text and passed through Converters.stringToDate.
                    Notification notification = new Notification(cursor.getString(idIndex), cursor.getString(fidIndex),
                            cursor.getInt(newReplyCountIndex), cursor.getString(messageIndex), cursor.getInt(readIndex) != 0,
                            cursor.getString(domainIndex), dao.converters.stringToDate(cursor.getString(lastUpdatedAtIndex)));
                    list.add(new NotificationWithPost(notification, (Post) posts.get(notification.id)));
                }
                // Set only after every row is built, so a throw on the way ends the transaction
                // unmarked.
                database.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
