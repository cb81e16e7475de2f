/*
 * Adds list deletion to TableDaoImpl. The delete adapter of deleteKind is built once, with this
 * DAO as owner. delete runs it over the list in one Room transaction and suspends the caller.
 */
package app.dao;

import androidx.room.CoroutinesRoom;

import java.util.List;

import kotlin.coroutines.Continuation;

/** A DAO of one table that also deletes entities by key, with EntityDeleteAdapter of the given kind. */
public abstract class EntityDaoImpl<T> extends TableDaoImpl implements EntityDeleteDao<T> {
    public final EntityDeleteAdapter deleteAdapter;

    protected EntityDaoImpl(a2.b0_2 database, int deleteKind, int clearKind) {
        super(database, clearKind);
        this.deleteAdapter = new EntityDeleteAdapter(this, database, deleteKind);
    }

    @Override
    public Object delete(List<? extends T> entities, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new StatementCallable(database, deleteAdapter, entities), continuation);
    }
}
