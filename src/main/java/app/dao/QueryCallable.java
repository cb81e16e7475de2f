package app.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import androidx.collection.ArrayMap;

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
        database.c();
        try {
            Cursor cursor = DBUtil.query(database, query, true, null);
            try {
                int idIndex = v.d_2.D(cursor, "id");
                int fidIndex = v.d_2.D(cursor, "fid");
                int newReplyCountIndex = v.d_2.D(cursor, "newReplyCount");
                int messageIndex = v.d_2.D(cursor, "message");
                int readIndex = v.d_2.D(cursor, "read");
                int domainIndex = v.d_2.D(cursor, "domain");
                int lastUpdatedAtIndex = v.d_2.D(cursor, "lastUpdatedAt");
                ArrayMap posts = new ArrayMap();
                while (cursor.moveToNext()) {
                    posts.put(cursor.getString(idIndex), null);
                }
                cursor.moveToPosition(-1);
                dao.postDao.loadPostsByIds(posts);
                List<NotificationWithPost> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Notification notification = new Notification(cursor.getString(idIndex), cursor.getString(fidIndex),
                            cursor.getInt(newReplyCountIndex), cursor.getString(messageIndex), cursor.getInt(readIndex) != 0,
                            cursor.getString(domainIndex), dao.converters.stringToDate(cursor.getString(lastUpdatedAtIndex)));
                    list.add(new NotificationWithPost(notification, (Post) posts.get(notification.id)));
                }
                database.n();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            database.k();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
