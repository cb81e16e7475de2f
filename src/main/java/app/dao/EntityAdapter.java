/*
 * Wraps exactly one Room adapter, chosen by mode, and each adapter forwards createQuery and bind
 * back to the subclass, so a subclass writes its SQL and binding once. Subclass fields such as
 * kind are set only after this constructor returns. That works because Room asks for the query
 * later, when it first prepares the statement.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room's EntityInsertionAdapter (mode 1) and EntityDeletionOrUpdateAdapter (mode 0) under one
 * name: createQuery gives the SQL, bind binds one entity, handleAll inserts (or deletes) every
 * entity of a list.
 */
public abstract class EntityAdapter {
    private final EntityInsertionAdapter<Object> insertion;
    private final EntityDeletionOrUpdateAdapter<Object> deletion;

    public EntityAdapter(a2.b0_2 database, int mode) {
        // Any mode other than 1 gives the deletion adapter, so exactly one of the two fields is
        // non-null.
        if (mode == 1) {
            insertion = new EntityInsertionAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return EntityAdapter.this.createQuery();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    EntityAdapter.this.bind(statement, entity);
                }
            };
            deletion = null;
        } else {
            deletion = new EntityDeletionOrUpdateAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return EntityAdapter.this.createQuery();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    EntityAdapter.this.bind(statement, entity);
                }
            };
            insertion = null;
        }
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /**
     * Inserts every entity with the insertion adapter; otherwise runs the delete or update
     * statement once per entity.
     */
    public final void handleAll(List entities) {
        if (insertion != null) {
            insertion.insert((Iterable<Object>) entities);
        } else {
            deletion.handleMultiple((Iterable<Object>) entities);
        }
    }
}
