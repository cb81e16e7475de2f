/*
 * Gives each subclass deleteAll. The clearing statement is built once in the constructor and run
 * each time through StatementCallable inside a Room transaction.
 */
package app.dao;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

/** A DAO of one table that clears it with DeleteTableQuery of the given kind. */
public abstract class TableDaoImpl implements TableDao {
    public final a2.b0_2 database;
    public final DeleteTableQuery deleteAllQuery;

    protected TableDaoImpl(a2.b0_2 database, int clearKind) {
        this.database = database;
        this.deleteAllQuery = new DeleteTableQuery(this, database, clearKind);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        // With only the statement given, the varargs constructor is chosen with an empty args
        // array, so nothing is bound.
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, deleteAllQuery), continuation);
    }
}
