/*
 * Supplies the SQL for a shared statement that clears one whole table, chosen by kind. Kinds 0 to
 * 10 each name a table, from BrowsingHistory to Release, and any other kind clears Timeline.
 */
package app.dao;

import a2.b0_2;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTableQuery extends SharedSQLiteStatement {
    public final Object owner;
    // Selects which table is cleared
    public final int kind;

    public DeleteTableQuery(Object owner, b0_2 database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM BrowsingHistory";
            case 1:
                return "DELETE FROM Comment";
            case 2:
                return "DELETE FROM Community";
            case 3:
                return "DELETE FROM Cookie";
            case 4:
                return "DELETE FROM DailyTrend";
            case 5:
                return "DELETE FROM Emoji";
            case 6:
                return "DELETE FROM LuweiNotice";
            case 7:
                return "DELETE FROM Post";
            case 8:
                return "DELETE FROM PostHistory";
            case 9:
                return "DELETE FROM ReadingPage";
            case 10:
                // The name is quoted because RELEASE is an SQLite keyword and cannot stand as a
                // bare table name.
                return "DELETE FROM 'Release'";
            default:
                return "DELETE FROM Timeline";
        }
    }
}
