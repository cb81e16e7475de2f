package x;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/** Room's DBUtil.query and StringUtil.appendPlaceholders under one name. */
public final class m_2 {
    private m_2() {
    }

    public static Cursor z(a2.b0_2 database, RoomSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }

    public static void c(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
