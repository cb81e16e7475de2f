/*
 * Adapts the framework SQLite helper to a support callback: every lifecycle call, and corruption
 * reported through the error handler, passes the database through wrap. The holder keeps one
 * wrapper per open database, so one helper's callbacks share it until close clears it.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import support.Holder;

/**
 * FrameworkSQLiteOpenHelper's OpenHelper (private in sqlite-framework): a framework open helper
 * whose lifecycle calls go to a SupportSQLiteOpenHelper.Callback with the database wrapped.
 */
public class OpenHelper extends SQLiteOpenHelper {
    public final Holder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, Holder dbRef, SupportSQLiteOpenHelper.Callback callback,
            boolean allowDataLossOnRecovery) {
        // wrap is static and the error handler uses the parameters dbRef and callback, because
        // nothing of this may be referenced inside the super call; the version comes from
        // callback, and the null cursor factory means the default one.
        super(context, name, null, callback.version, db -> callback.onCorruption(wrap(dbRef, db)));
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** The holder's wrapper when it wraps this database, else a new one kept in the holder. */
    static FrameworkSQLiteDatabase wrap(Holder dbRef, SQLiteDatabase db) {
        FrameworkSQLiteDatabase wrapped = (FrameworkSQLiteDatabase) dbRef.value;
        // Replaced when the holder is empty or wraps a different database object, as after a
        // reopen.
        if (wrapped == null || !wrapped.isDelegate(db)) {
            wrapped = new FrameworkSQLiteDatabase(db);
            dbRef.value = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(dbRef, db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(dbRef, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(dbRef, db));
    }

    @Override
    public synchronized void close() {
        super.close();
        // Cleared after closing, so a later open does not reuse the wrapper of the closed
        // database.
        dbRef.value = null;
    }
}
