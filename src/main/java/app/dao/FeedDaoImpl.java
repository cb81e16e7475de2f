package app.dao;

import android.database.Cursor;

import com.sytaren.dawnislandk.data.local.entity.Feed;

import java.util.Iterator;

/**
 * The Feed DAO (PostDao) under the name DawnDatabase_Impl and MapConsumerFunction use. fillFeeds
 * sets each postId key of the map to that post's Feed row; keys without one keep their value.
 */
public final class FeedDaoImpl extends PostDao {
    public FeedDaoImpl(a2.b0_2 database) {
        super(database);
    }

    public void fillFeeds(j0.b_2 map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            l3.a_2.s0(map, new MapConsumerFunction(this, 2));
            return;
        }
        StringBuilder builder = a5.c_2.p("SELECT `id`,`page`,`postId`,`category`,`domain`,`lastUpdatedAt` FROM `Feed` WHERE `postId` IN (");
        j0.g_2 keys = map.keySet();
        x.m_2.c(keys.size(), builder);
        builder.append(")");
        a2.g0_2 query = a2.g0_2.a(keys.size(), builder.toString());
        int index = 1;
        for (Iterator it = keys.iterator(); it.hasNext(); index++) {
            query.s(index, (String) it.next());
        }
        Cursor cursor = x.m_2.z(database, query, false);
        try {
            while (cursor.moveToNext()) {
                String postId = cursor.getString(2);
                if (map.containsKey(postId)) {
                    map.put(postId, new Feed(cursor.getInt(0), cursor.getInt(1), postId, cursor.getString(3),
                            cursor.getString(4), converter.stringToDate(cursor.getString(5))));
                }
            }
        } finally {
            cursor.close();
            query.y();
        }
    }
}
