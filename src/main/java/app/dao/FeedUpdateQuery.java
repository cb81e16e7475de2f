/*
 * Supplies the SQL for four shared Feed statements chosen by kind. The caller binds the parameters
 * in the order the placeholders appear.
 */
package app.dao;

import a2.b0_2;
import androidx.room.SharedSQLiteStatement;

public final class FeedUpdateQuery extends SharedSQLiteStatement {
    // Selects which feed statement this instance represents
    public final int kind;

    public FeedUpdateQuery(b0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With id=3, rows with ids 3, 4 and 5 in that domain and page become 4, 5 and 6,
                // which frees slot 3.
                return "UPDATE Feed SET id=id+1 WHERE domain=? AND id>=? AND page=?";
            case 1:
                // The strict > leaves the row at the given id itself alone, so with id=3, ids 4
                // and 5 become 3 and 4.
                return "UPDATE Feed SET id=id-1 WHERE domain=? AND id>? AND page=?";
            case 2:
                return "DELETE FROM Feed WHERE postId=? AND domain=?";
            default:
                return "DELETE FROM Feed";
        }
    }
}
