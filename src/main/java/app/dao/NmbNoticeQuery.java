/*
 * Supplies the SQL for a reusable Room shared statement on NMBNotice: kind 0 updates content,
 * flags and lastUpdatedAt for rows with a given date, and any other kind deletes every row.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

public final class NmbNoticeQuery extends SharedSQLiteStatement {
    public final int kind;

    public NmbNoticeQuery(a2.b0_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE NMBNotice SET content=?, enable=?, read=?,lastUpdatedAt=? WHERE date=?";
            default:
                return "DELETE FROM NMBNotice";
        }
    }
}
