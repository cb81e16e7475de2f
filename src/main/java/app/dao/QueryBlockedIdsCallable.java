/*
 * Reads every BlockedId row into a list of BlockedId objects for BlockedIdDaoImpl. Kind 0 serves
 * the suspend call, which runs it once, and kind 1 serves the LiveData, which may run it many
 * times. Columns are found by name, so the result does not depend on the column order of SELECT *.
 * Both kinds read rows in the same way and differ only in when the query is given back.
 */
package app.dao;

import android.database.Cursor;
import app.model.BlockedId;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryBlockedIdsCallable implements Callable {
    // 0 releases the query after one use, 1 releases it on finalize
    public final int kind;
    public final BlockedIdDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryBlockedIdsCallable(BlockedIdDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    public final ArrayList queryBlockedIds() {
        switch (this.kind) {
            case 0:
                // false tells DBUtil.query not to copy the cursor first, and null means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // getColumnIndexOrThrow throws when a column is missing, and the finally still
                    // closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int domainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domain");
                    // The list is sized to the row count. An empty table gives an empty list, not
                    // null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String domain = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        // type is read as a plain int, while id and domain turn a null column into
                        // a null field.
                        int type = cursor.getInt(typeIndex);
                        if (!cursor.isNull(domainIndex)) {
                            domain = cursor.getString(domainIndex);
                        }
                        list.add(new BlockedId(id, type, domain));
                    }
                    return list;
                } finally {
                    // The cursor is closed before query.release(), on success and on failure alike, so
                    // kind 0 calls y() once per run.
                    cursor.close();
                    this.query.release();
                }
            default:
                // Same reading steps as kind 0, but only the cursor is closed, so the query object
                // stays usable.
                Cursor cursor2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int typeIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    int domainIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "domain");
                    ArrayList list2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String domain2 = null;
                        String id2 = cursor2.isNull(idIndex2) ? null : cursor2.getString(idIndex2);
                        int type2 = cursor2.getInt(typeIndex2);
                        if (!cursor2.isNull(domainIndex2)) {
                            domain2 = cursor2.getString(domainIndex2);
                        }
                        list2.add(new BlockedId(id2, type2, domain2));
                    }
                    return list2;
                } finally {
                    // Kind 1 does not call query.release() here; finalize does it once, so the same
                    // callable can run again.
                    cursor2.close();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Both branches call queryBlockedIds, which applies the release rule for the kind.
                return queryBlockedIds();
            default:
                return queryBlockedIds();
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Kind 1 calls query.release() and returns without calling super.finalize; every other kind only
        // delegates to super.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
