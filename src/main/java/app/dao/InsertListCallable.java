/*
 * Inserts a list of posts or feeds in one database transaction, as a Callable run through
 * CoroutinesRoom.execute by PostDao.insertPosts and insertFeeds. Kind 0 hands the list to the
 * dao's post adapter and any other kind to its feed adapter. The conflict rule is therefore that
 * adapter's: clashing posts are kept, while clashing feed rows are replaced.
 */
package app.dao;

import a2.b0_2;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    // 0 inserts posts, anything else inserts feeds
    public final int kind;
    public final PostDao dao;
    public final List list;

    public InsertListCallable(PostDao dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    /**
     * Every element must match the adapter's binder, which casts each item: Post for kind 0, Feed
     * otherwise. setTransactionSuccessful() is skipped when handleAll() throws, while endTransaction()
     * always runs.
     */
    public final Unit insertAll() {
        PostDao postDao = this.dao;
        Unit unit = Unit.INSTANCE;
        List list = this.list;
        switch (this.kind) {
            case 0:
                b0_2 database = postDao.database;
                database.beginTransaction();
                try {
                    // postInsertAdapter is the kind 1 FeedPostInsertAdapter, whose query is the
                    // INSERT OR IGNORE into Post.
                    postDao.postInsertAdapter.handleAll(list);
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            default:
                b0_2 database2 = postDao.database;
                database2.beginTransaction();
                try {
                    // feedInsertAdapter is the kind 0 adapter, whose query is the INSERT OR
                    // REPLACE into Feed.
                    postDao.feedInsertAdapter.handleAll(list);
                    database2.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches end in insertAll, which makes its own choice by kind.
        switch (this.kind) {
            case 0:
                return insertAll();
            default:
                return insertAll();
        }
    }
}
