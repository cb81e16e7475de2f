/*
 * Maps rows from a prepared query into Comment objects for CommentDaoImpl, with kind choosing the
 * shape of the result. Kind 0 reads every row into a list; any other kind reads only the first row
 * and returns null when there is none. Both branches resolve the same sixteen column names, turn
 * SQL NULL into a null field, read page as an int and convert lastUpdatedAt through the DAO's
 * converters. The cursor is closed after each call, but the statement is released only in
 * finalize, so the same callable can run call more than once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sytaren.dawnislandk.data.local.entity.Comment;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Uses the DAO only for its database and converters; no other DAO state is read.
 */
public final class CommentQueryCallable implements Callable<Object> {
    /**
     * 0 selects the list branch; every other value selects the single-row branch in both call and
     * finalize.
     */
    public final int kind;
    public final CommentDaoImpl dao;
    /**
     * Owned by this callable after construction: call never releases it, so it stays bound and
     * reusable until finalize.
     */
    public final RoomSQLiteQuery statement;

    public CommentQueryCallable(CommentDaoImpl commentDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = commentDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Both branches release the statement, so for every kind release happens when the object is
     * finalized rather than after a query.
     */
    @Override
    public void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    /**
     * Dispatches on kind; the return type is Object, so callers cast to a List or a Comment
     * according to the kind they built.
     */
    @Override // java.util.concurrent.Callable
    public Object call() {
        switch (this.kind) {
            case 0: {
                // No transaction is opened, since this branch runs a single query and loads no
                // related rows.
                Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Each index is resolved by name once, before the loop; a column missing from
                    // the result throws IllegalArgumentException before any row is read, so the
                    // query must select all sixteen columns.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int userHashColumn = CursorUtil.getColumnIndexOrThrow(query, "userHash");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int sageColumn = CursorUtil.getColumnIndexOrThrow(query, "sage");
                    int adminColumn = CursorUtil.getColumnIndexOrThrow(query, "admin");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int nowColumn = CursorUtil.getColumnIndexOrThrow(query, "now");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int imgColumn = CursorUtil.getColumnIndexOrThrow(query, "img");
                    int extColumn = CursorUtil.getColumnIndexOrThrow(query, "ext");
                    int pageColumn = CursorUtil.getColumnIndexOrThrow(query, "page");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "parentId");
                    int domainColumn = CursorUtil.getColumnIndexOrThrow(query, "domain");
                    int lastUpdatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "lastUpdatedAt");
                    // Presized to the row count; an empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // One Comment per row, in cursor order, so any ORDER BY in the query carries
                    // through to the list.
                    while (query.moveToNext()) {
                        String id;
                        // Each text field checks isNull before getString, so a SQL NULL always
                        // becomes a Java null whatever the Cursor implementation returns from
                        // getString for it.
                        if (query.isNull(idColumn)) {
                            id = null;
                        } else {
                            id = query.getString(idColumn);
                        }
                        String userHash;
                        if (query.isNull(userHashColumn)) {
                            userHash = null;
                        } else {
                            userHash = query.getString(userHashColumn);
                        }
                        String name;
                        if (query.isNull(nameColumn)) {
                            name = null;
                        } else {
                            name = query.getString(nameColumn);
                        }
                        String sage;
                        if (query.isNull(sageColumn)) {
                            sage = null;
                        } else {
                            sage = query.getString(sageColumn);
                        }
                        String admin;
                        if (query.isNull(adminColumn)) {
                            admin = null;
                        } else {
                            admin = query.getString(adminColumn);
                        }
                        String status;
                        if (query.isNull(statusColumn)) {
                            status = null;
                        } else {
                            status = query.getString(statusColumn);
                        }
                        String title = query.isNull(titleColumn) ? null : query.getString(titleColumn);
                        String email = query.isNull(emailColumn) ? null : query.getString(emailColumn);
                        String now;
                        if (query.isNull(nowColumn)) {
                            now = null;
                        } else {
                            now = query.getString(nowColumn);
                        }
                        String content;
                        if (query.isNull(contentColumn)) {
                            content = null;
                        } else {
                            content = query.getString(contentColumn);
                        }
                        String img;
                        if (query.isNull(imgColumn)) {
                            img = null;
                        } else {
                            img = query.getString(imgColumn);
                        }
                        String ext;
                        if (query.isNull(extColumn)) {
                            ext = null;
                        } else {
                            ext = query.getString(extColumn);
                        }
                        // page has no null check, so the int read from a NULL column is left to
                        // the Cursor implementation; a CursorWindow-backed cursor reads it as 0.
                        int page = query.getInt(pageColumn);
                        String parentId;
                        if (query.isNull(parentIdColumn)) {
                            parentId = null;
                        } else {
                            parentId = query.getString(parentIdColumn);
                        }
                        String domain;
                        if (query.isNull(domainColumn)) {
                            domain = null;
                        } else {
                            domain = query.getString(domainColumn);
                        }
                        String lastUpdatedAt;
                        if (query.isNull(lastUpdatedAtColumn)) {
                            lastUpdatedAt = null;
                        } else {
                            lastUpdatedAt = query.getString(lastUpdatedAtColumn);
                        }
                        // lastUpdatedAt is the only converted column; its text is parsed by the
                        // DAO's shared Converters instance, so a format change there changes every
                        // date read here.
                        LocalDateTime stringToDate = this.dao.converters.stringToDate(lastUpdatedAt);
                        // Argument order must match the Comment constructor exactly; title and
                        // email sit between status and now, and swapping two String arguments
                        // would still compile while mixing up the fields.
                        arrayList.add(new Comment(id, userHash, name, sage, admin, status, title, email, now, content, img, ext, page, parentId, domain, stringToDate));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or conversion
                    // throws; the statement stays bound for the next call.
                    query.close();
                }
            }
            // Single-result branch: the same columns and conversions as kind 0, but only the first
            // row is mapped.
            default: {
                Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int userHashColumn = CursorUtil.getColumnIndexOrThrow(query, "userHash");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int sageColumn = CursorUtil.getColumnIndexOrThrow(query, "sage");
                    int adminColumn = CursorUtil.getColumnIndexOrThrow(query, "admin");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int nowColumn = CursorUtil.getColumnIndexOrThrow(query, "now");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int imgColumn = CursorUtil.getColumnIndexOrThrow(query, "img");
                    int extColumn = CursorUtil.getColumnIndexOrThrow(query, "ext");
                    int pageColumn = CursorUtil.getColumnIndexOrThrow(query, "page");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "parentId");
                    int domainColumn = CursorUtil.getColumnIndexOrThrow(query, "domain");
                    int lastUpdatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "lastUpdatedAt");
                    // Stays null when the query returns no rows, which is how callers see a
                    // missing comment.
                    Comment comment = null;
                    // moveToFirst positions on the first row only; any further rows are ignored,
                    // so the query is expected to match at most one comment.
                    if (query.moveToFirst()) {
                        String id;
                        if (query.isNull(idColumn)) {
                            id = null;
                        } else {
                            id = query.getString(idColumn);
                        }
                        String userHash;
                        if (query.isNull(userHashColumn)) {
                            userHash = null;
                        } else {
                            userHash = query.getString(userHashColumn);
                        }
                        String name;
                        if (query.isNull(nameColumn)) {
                            name = null;
                        } else {
                            name = query.getString(nameColumn);
                        }
                        String sage;
                        if (query.isNull(sageColumn)) {
                            sage = null;
                        } else {
                            sage = query.getString(sageColumn);
                        }
                        String admin;
                        if (query.isNull(adminColumn)) {
                            admin = null;
                        } else {
                            admin = query.getString(adminColumn);
                        }
                        String status;
                        if (query.isNull(statusColumn)) {
                            status = null;
                        } else {
                            status = query.getString(statusColumn);
                        }
                        String title = query.isNull(titleColumn) ? null : query.getString(titleColumn);
                        String email = query.isNull(emailColumn) ? null : query.getString(emailColumn);
                        String now;
                        if (query.isNull(nowColumn)) {
                            now = null;
                        } else {
                            now = query.getString(nowColumn);
                        }
                        String content;
                        if (query.isNull(contentColumn)) {
                            content = null;
                        } else {
                            content = query.getString(contentColumn);
                        }
                        String img;
                        if (query.isNull(imgColumn)) {
                            img = null;
                        } else {
                            img = query.getString(imgColumn);
                        }
                        // The last five fields are read inline in the same positions as in kind 0:
                        // ext, page, parentId, domain, then lastUpdatedAt through stringToDate.
                        comment = new Comment(id, userHash, name, sage, admin, status, title, email, now, content, img, query.isNull(extColumn) ? null : query.getString(extColumn), query.getInt(pageColumn), query.isNull(parentIdColumn) ? null : query.getString(parentIdColumn), query.isNull(domainColumn) ? null : query.getString(domainColumn), this.dao.converters.stringToDate(query.isNull(lastUpdatedAtColumn) ? null : query.getString(lastUpdatedAtColumn)));
                    }
                    return comment;
                } finally {
                    // As in kind 0, only the cursor is closed here; the statement is left for
                    // finalize.
                    query.close();
                }
            }
        }
    }
}
