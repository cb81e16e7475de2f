/*
 * Shifts Feed ids on one page of one domain, as a Callable run by PostDao.incrementFeedIds and
 * decrementFeedIds. Kind 0 takes the dao's feedIdIncrement statement and any other kind takes
 * feedIdDecrement. Both statements take domain, id and page in that order. The statement is
 * acquired from its shared query object, bound, and executed in a transaction.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import a2.b0_2;
import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateFeedIdsCallable implements Callable {
    // 0 shifts feed ids up, anything else shifts them down
    public final int kind;
    public final PostDao dao;
    public final String domain;
    public final int id;
    public final int page;

    public UpdateFeedIdsCallable(PostDao dao, String domain, int id, int page, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.domain = domain;
        this.id = id;
        this.page = page;
    }

    public final Unit updateFeed() {
        PostDao postDao = this.dao;
        Unit unit = Unit.INSTANCE;
        int page = this.page;
        int id = this.id;
        String domain = this.domain;
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement query = postDao.feedIdIncrement;
                SupportSQLiteStatement statement = query.acquire();
                // A null domain is bound as SQL NULL. Since domain=NULL is never true in SQL, no
                // row then matches and nothing changes.
                if (domain == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, domain);
                }
                // id and page widen from int to long for bindLong. Positions 2 and 3 match id>=?
                // and page=? in the increment query.
                statement.bindLong(2, id);
                statement.bindLong(3, page);
                b0_2 database = postDao.database;
                database.beginTransaction();
                // The statement is bound before beginTransaction(). It goes back through release() after
                // endTransaction(), whether or not executeUpdateDelete() throws.
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                    query.release(statement);
                }
            default:
                SharedSQLiteStatement query2 = postDao.feedIdDecrement;
                SupportSQLiteStatement statement2 = query2.acquire();
                // Same binding order for the decrement query: domain, then the id bound, which
                // that query treats as strict, then page.
                if (domain == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, domain);
                }
                statement2.bindLong(2, id);
                statement2.bindLong(3, page);
                b0_2 database2 = postDao.database;
                database2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                    query2.release(statement2);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches call updateFeed, which chooses the statement by kind.
        switch (this.kind) {
            case 0:
                return updateFeed();
            default:
                return updateFeed();
        }
    }
}
