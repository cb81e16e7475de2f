package a2;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's RoomSQLiteQuery under this name (that class is final, so this one holds it): a(count, sql)
 * acquires one, z and s bind null and text, y releases it to the pool.
 */
public class g0_2 {
    public final RoomSQLiteQuery query;

    protected g0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static g0_2 a(int argCount, String sql) {
        return new g0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void z(int index) {
        query.bindNull(index);
    }

    public final void s(int index, String value) {
        query.bindString(index, value);
    }

    public final void O(int index, long value) {
        query.bindLong(index, value);
    }

    public final void y() {
        query.release();
    }
}
