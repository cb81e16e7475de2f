package v;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil: D finds a column or throws, C gives -1 for a missing one. */
public final class d_2 {
    private d_2() {
    }

    public static int D(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int C(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
