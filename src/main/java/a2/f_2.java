package a2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room's EntityInsertionAdapter (mode 1) and EntityDeletionOrUpdateAdapter (mode 0) under one
 * name: n gives the SQL, t binds one entity, w inserts (or deletes) every entity of a list.
 */
public abstract class f_2 {
    private final EntityInsertionAdapter<Object> insertion;
    private final EntityDeletionOrUpdateAdapter<Object> deletion;

    public f_2(b0_2 database, int mode) {
        if (mode == 1) {
            insertion = new EntityInsertionAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return n();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    t(statement, entity);
                }
            };
            deletion = null;
        } else {
            deletion = new EntityDeletionOrUpdateAdapter<Object>(database) {
                @Override
                protected String createQuery() {
                    return n();
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Object entity) {
                    t(statement, entity);
                }
            };
            insertion = null;
        }
    }

    public abstract String n();

    public abstract void t(SupportSQLiteStatement statement, Object entity);

    public final void w(List entities) {
        if (insertion != null) {
            insertion.insert((Iterable<Object>) entities);
        } else {
            deletion.handleMultiple((Iterable<Object>) entities);
        }
    }
}
