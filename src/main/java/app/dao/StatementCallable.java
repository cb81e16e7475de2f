/*
 * Performs one write inside a Room transaction for the DAOs' CoroutinesRoom.execute calls. The
 * constructor used decides the path. With an adapter, the whole entity list goes to it; without
 * one, the shared statement is acquired, bound from args, executed and released.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs, in one transaction, either a shared statement bound with args (text, a number or null, in
 * placeholder order) or an entity adapter over a list of entities. Returns Unit.
 */
public final class StatementCallable implements Callable<Unit> {
    public final a2.b0_2 database;
    public final SharedSQLiteStatement statement;
    public final Object[] args;
    public final EntityAdapter adapter;
    public final List entities;

    /**
     * args bind to placeholders 1, 2 and on; with none, as TableDaoImpl passes, nothing is bound.
     */
    public StatementCallable(a2.b0_2 database, SharedSQLiteStatement statement, Object... args) {
        this.database = database;
        this.statement = statement;
        this.args = args;
        this.adapter = null;
        this.entities = null;
    }

    public StatementCallable(a2.b0_2 database, EntityAdapter adapter, List entities) {
        this.database = database;
        this.statement = null;
        this.args = null;
        this.adapter = adapter;
        this.entities = entities;
    }

    @Override
    public Unit call() {
        // adapter is set only by the list constructor, so it alone picks the path.
        if (adapter != null) {
            database.beginTransaction();
            try {
                adapter.handleAll(entities);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }
        SupportSQLiteStatement bound = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                bound.bindNull(i + 1);
            } else if (arg instanceof Number) {
                // Any Number binds as its long value, so 2.7 binds as 2.
                bound.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                // Boolean is not a Number, so it reaches this branch: true binds as 1, false as 0.
                bound.bindLong(i + 1, (Boolean) arg ? 1 : 0);
            } else {
                bound.bindString(i + 1, arg.toString());
            }
        }
        database.beginTransaction();
        try {
            bound.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement can be
            // acquired again even when the update throws.
            statement.release(bound);
        }
        return Unit.INSTANCE;
    }
}
