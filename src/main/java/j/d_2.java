package j;

import androidx.room.SharedSQLiteStatement;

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

    public final e2.g_2 c() {
        return new e2.g_2(acquire());
    }

    public final void q(e2.g_2 statement) {
        release(statement.statement);
    }
}
