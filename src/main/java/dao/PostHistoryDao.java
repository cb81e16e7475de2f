/*
 * A domain's post history is served as a live list that is rebuilt with a fresh query whenever the
 * PostHistory table changes. Posts are stored with a raw insert inside a transaction. Dates pass
 * through the converters in both directions, and booleans are stored as 1 and 0.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.dao.Converters;
import app.model.PostHistory;

import java.util.ArrayList;
import java.util.List;

/** The PostHistory table: a domain's posts, newest first, as a live list; stores a post; clears it. */
public final class PostHistoryDao extends app.dao.TableDaoImpl {
    /**
     * Converts postDateTime between the date type and its stored text, both when reading and in
     * insert.
     */
    public final Converters converters = new Converters();

    public PostHistoryDao(a2.b0_2 database) {
        super(database, 8);
    }

    public LiveData<List<PostHistory>> getLivePostHistory(String domain) {
        // False runs the query outside a transaction; every change to PostHistory rebuilds the
        // whole list.
        return database.getInvalidationTracker().createLiveData(new String[]{"PostHistory"}, false, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PostHistory WHERE domain=? ORDER BY postDateTime DESC", 1);
            query.bindString(1, domain);
            List<PostHistory> rows = new ArrayList<>();
            // Columns are found by name here, so their position in the table doesn't matter,
            // unlike in the insert below.
            try (Cursor c = database.query(query, null)) {
                while (c.moveToNext()) {
                    rows.add(new PostHistory(c.getString(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("newPost")) != 0,
                            c.getString(c.getColumnIndexOrThrow("postTargetId")), c.getString(c.getColumnIndexOrThrow("postTargetFid")),
                            c.getInt(c.getColumnIndexOrThrow("postTargetPage")), c.getString(c.getColumnIndexOrThrow("cookieName")),
                            c.getString(c.getColumnIndexOrThrow("content")), c.getString(c.getColumnIndexOrThrow("img")),
                            c.getString(c.getColumnIndexOrThrow("ext")), c.getString(c.getColumnIndexOrThrow("domain")),
                            converters.stringToDate(c.getString(c.getColumnIndexOrThrow("postDateTime")))));
                }
            } finally {
                // Returns the query to Room's pool even if reading a row throws.
                query.release();
            }
            return rows;
        });
    }

    /** Stores a post the server accepted. Blocks: call it off the main thread. */
    public void insert(PostHistory post) {
        // The insert names no columns, so the eleven values must follow the table's column order
        // exactly; a row that conflicts on the key is replaced.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO PostHistory VALUES (?,?,?,?,?,?,?,?,?,?,?)", new Object[]{post.id, post.newPost ? 1 : 0,
                        post.postTargetId, post.postTargetFid, post.postTargetPage, post.cookieName, post.content, post.img, post.ext,
                        post.domain, converters.encodeDate(post.postDateTime)}));
    }
}
