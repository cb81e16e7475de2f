/*
 * Supplies the SQL for a shared delete statement on BlockedId. Kind 0 removes rows with type=0,
 * and every other kind removes rows with type=1.
 */
package app.dao;

import a2.b0_2;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBlockedIdQuery extends SharedSQLiteStatement {
    // Selects which blocked-id type this statement deletes
    public final int kind;

    public DeleteBlockedIdQuery(b0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM BlockedId WHERE type=0";
            default:
                return "DELETE FROM BlockedId WHERE type=1";
        }
    }
}
