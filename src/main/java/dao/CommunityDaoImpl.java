package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;

import java.util.ArrayList;
import java.util.List;

/** The Community table: deletes by (id, domain), clears the table, reads a domain's communities. */
public final class CommunityDaoImpl extends app.dao.EntityDaoImpl<com.sytaren.dawnislandk.data.local.entity.Community> {
    public CommunityDaoImpl(a2.b0_2 database) {
        super(database, 1, 2);
    }

    /** The communities of the domain, read again whenever the table changes. */
    public LiveData<List<Community>> getAll(String domain) {
        JsonAdapter<List<Forum>> forums = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, Forum.class));
        return database.getInvalidationTracker().createLiveData(new String[]{"Community"}, false, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Community WHERE domain=?", 1);
            query.bindString(1, domain);
            try (Cursor cursor = database.query(query, null)) {
                List<Community> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    list.add(new Community(cursor.getString(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("sort")),
                            cursor.getString(cursor.getColumnIndexOrThrow("name")), cursor.getString(cursor.getColumnIndexOrThrow("status")),
                            forums.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("forums"))), domain));
                }
                return list;
            } finally {
                query.release();
            }
        });
    }
}
