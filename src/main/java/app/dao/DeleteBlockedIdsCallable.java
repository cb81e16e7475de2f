/*
 * Deletes every BlockedId row of one type, as a Callable run by
 * BlockedIdDaoImpl.deleteBlockedIdsOfType. Kind 0 uses the dao's deleteTypeZero statement and any
 * other kind uses deleteTypeOne. The chosen statement is acquired from its shared query object and
 * executed inside a database transaction. The dao only ever passes 0 or 1, so both types can be
 * reached.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import a2.b0_2;
import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteBlockedIdsCallable implements Callable {
    // Selects which blocked-id type is deleted
    public final int kind;
    public final BlockedIdDaoImpl dao;

    public DeleteBlockedIdsCallable(BlockedIdDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Runs one reusable delete statement. setTransactionSuccessful() is reached only if
     * executeUpdateDelete() returned without throwing; the finally always runs endTransaction()
     * first, then hands the statement back through release().
     */
    public final Unit executeDelete() {
        BlockedIdDaoImpl blockedIdDaoImpl = this.dao;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement query = blockedIdDaoImpl.deleteTypeZero;
                SupportSQLiteStatement statement = query.acquire();
                b0_2 database = blockedIdDaoImpl.database;
                database.beginTransaction();
                try {
                    // The delete binds no arguments, because the type value is fixed in the SQL
                    // text of the chosen statement.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                    query.release(statement);
                }
            default:
                // Same steps as kind 0, but on the statement that deletes type=1 rows.
                SharedSQLiteStatement query2 = blockedIdDaoImpl.deleteTypeOne;
                SupportSQLiteStatement statement2 = query2.acquire();
                b0_2 database2 = blockedIdDaoImpl.database;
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
        // Both branches call executeDelete, which makes its own choice by kind.
        switch (this.kind) {
            case 0:
                return executeDelete();
            default:
                return executeDelete();
        }
    }
}
