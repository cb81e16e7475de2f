package app.db;

import androidx.room.RoomSQLiteQuery;

/** Room's RoomSQLiteQuery under this name, the same as a2.g0_2. */
public final class SqlQuery extends a2.g0_2 {
    private SqlQuery(RoomSQLiteQuery query) {
        super(query);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void bindString(int index, String value) {
        s(index, value);
    }
}
