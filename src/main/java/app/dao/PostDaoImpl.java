/*
 * Serves the BrowsingHistory table and loads the Post rows its entries point to. The insert and
 * the full delete run as coroutine writes, a single entry is fetched by post id and domain, and
 * the full list for a domain is exposed as LiveData that pairs each entry with its Post. That
 * list's callable calls fillPosts back with a map of post ids, which this class fills in place
 * with one IN query, or in batches when there are more than 999 ids.
 */
package app.dao;

import android.database.Cursor;

import com.sytaren.dawnislandk.data.local.entity.Post;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import app.model.BrowseHistory;
import app.model.BrowseHistoryWithPost;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

public final class PostDaoImpl implements dao.BrowsingHistoryDao {
    public final a2.b0_2 database;
    public final BlockedIdInsertAdapter insertAdapter;
    public final Converters converters = new Converters();
    public final DeleteTableQuery deleteAllQuery;

    public PostDaoImpl(a2.b0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new BlockedIdInsertAdapter(this, roomDatabase, 1);
        this.deleteAllQuery = new DeleteTableQuery(this, roomDatabase, 0);
    }

    /**
     * Fills the map in place: keys are post ids, and each value is set to the Post with that id.
     * Keys with no matching row keep their value, which is null as the list callable passes them.
     * An empty map runs no query.
     */
    public void fillPosts(ArrayMap arrayMap) {
        if (!arrayMap.isEmpty()) {
            // SQLite's default limit on bound parameters is 999, so larger maps go to Room's RelationUtil
            // with a MapConsumerFunction instead of one IN list.
            if (arrayMap.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(arrayMap, false, new MapConsumerFunction(this, 0));
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`fid`,`img`,`ext`,`now`,`userHash`,`name`,`email`,`title`,`content`,`sage`,`admin`,`status`,`replyCount`,`domain`,`lastUpdatedAt` FROM `Post` WHERE `id` IN (");
            Set keySet = arrayMap.keySet();
            int size = keySet.size();
            // One placeholder per key, so three keys give IN (?,?,?) and a statement acquired for
            // three arguments.
            StringUtil.appendPlaceholders(newStringBuilder, size);
            newStringBuilder.append(")");
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
            Iterator it = keySet.iterator();
            // Bind indexes start at 1 and follow keySet iteration order, over the same key set
            // whose size set the placeholder count.
            int index = 1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String key = (String) it.next();
                if (key == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, key);
                }
                index++;
            }
            Cursor query = DBUtil.query(this.database, statement, false, null);
            try {
                int idColumn = CursorUtil.getColumnIndex(query, "id");
                // If the result has no id column, no posts are filled; the check keeps getString
                // away from index -1.
                if (idColumn != -1) {
                    while (query.moveToNext()) {
                        String postId = query.isNull(idColumn) ? null : query.getString(idColumn);
                        // Rows whose id was not requested are skipped, so only keys already in the
                        // map ever get a value.
                        if (postId != null && arrayMap.containsKey(postId)) {
                            // Columns are read by positions 0 to 15, which match the order of the
                            // SELECT list above; reordering that list without changing these
                            // indexes would put values into the wrong Post fields.
                            Post post = new Post(query.isNull(0) ? null : query.getString(0), query.isNull(1) ? null : query.getString(1), query.isNull(2) ? null : query.getString(2), query.isNull(3) ? null : query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : query.getString(5), query.isNull(6) ? null : query.getString(6), query.isNull(7) ? null : query.getString(7), query.isNull(8) ? null : query.getString(8), query.isNull(9) ? null : query.getString(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11), query.isNull(12) ? null : query.getString(12), query.isNull(13) ? null : query.getString(13), query.isNull(14) ? null : query.getString(14), this.converters.stringToDate(query.isNull(15) ? null : query.getString(15)));
                            arrayMap.put(postId, post);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    @Override
    public Object insertBrowseHistory(BrowseHistory browseHistory, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, insertAdapter, Collections.singletonList(browseHistory)), continuation);
    }

    @Override
    public LiveData<List<BrowseHistoryWithPost>> getAllBrowseHistoryAndPost(String domain) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BrowsingHistory WHERE domain=? ORDER BY browsedDateTime DESC", 1);
        query.bindString(1, domain);
        // Listing both Post and BrowsingHistory makes the LiveData rerun the callable when either
        // table changes, since each result holds data from both.
        return (LiveData) database.invalidationTracker.createLiveData(new String[]{"Post", "BrowsingHistory"}, true, new BrowseHistoryCallable(this, query, 0));
    }

    @Override
    public Object getBrowseHistory(String postId, String domain, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BrowsingHistory WHERE postId=? AND domain=?", 2);
        query.bindString(1, postId);
        query.bindString(2, domain);
        // Kind 1 returns the first matching entry, or null when there is none.
        return CoroutinesRoom.execute(database, false, new BrowseHistoryCallable(this, query, 1), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, deleteAllQuery), continuation);
    }
}
