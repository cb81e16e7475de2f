package e2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteStatement under this name: z, s and O bind null, text and a number, v runs an
 * UPDATE or DELETE and returns the rows it changed.
 */
public final class g_2 {
    public final SupportSQLiteStatement statement;

    public g_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void z(int index) {
        statement.bindNull(index);
    }

    public void s(int index, String value) {
        statement.bindString(index, value);
    }

    public void O(int index, long value) {
        statement.bindLong(index, value);
    }

    public int v() {
        return statement.executeUpdateDelete();
    }
}
