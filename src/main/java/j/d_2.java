package j;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's SharedSQLiteStatement under this name: n gives the SQL, c acquires the statement and q
 * hands it back.
 */
public abstract class d_2 extends SharedSQLiteStatement {
    public d_2(a2.b0_2 database) {
        super(database);
    }

    public abstract String n();

    @Override
    protected final String createQuery() {
        return n();
    }

    public final SupportSQLiteStatement c() {
        return acquire();
    }

    public final void q(SupportSQLiteStatement statement) {
        release(statement);
    }
}
