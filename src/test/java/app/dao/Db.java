/*
 * Gives the DAO tests a fixed timestamp T, a new database per open() call, a way to block on one
 * suspend DAO call, a poller for a live query's first value, and raw-SQL helpers that count and
 * insert rows. Tests typically write through run() and then read through await() or count(). T is
 * the base from which tests derive later times with plusHours or plusDays.
 */
package app.dao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import com.sytaren.dawnislandk.data.local.DawnDatabase;
import com.sytaren.dawnislandk.data.local.entity.Post;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** Test support: a database in memory, suspend DAO calls run to the end, live queries awaited. */
final class Db {
    static final LocalDateTime T = LocalDateTime.of(2024, 5, 1, 12, 0, 0);

    static DawnDatabase open() {
        // Each call builds a separate database, and the tests rely on it starting empty.
        return DawnDatabase.build(RuntimeEnvironment.getApplication(), null);
    }

    static <T> T run(Function1<Continuation<? super T>, Object> call) {
        try {
            // runBlocking on an empty context invokes the suspend function with the coroutine's
            // continuation and blocks the test thread until it resumes; the result is cast to
            // whatever type the caller expects. An interruption becomes a test failure.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first value the live query gives. */
    static <T> T await(LiveData<T> live) {
        // A one-slot array lets the lambda record the value. A null value counts as not yet
        // delivered.
        Object[] seen = new Object[1];
        Observer<T> observer = value -> seen[0] = value;
        live.observeForever(observer);
        try {
            // Idles the main looper so posted work is delivered, then sleeps 10 ms, for up to 500
            // rounds, about five seconds of sleeping. If no non-null value arrives in that time,
            // null is returned.
            for (int i = 0; i < 500 && seen[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // The observer is removed in every case, so the live query stops being observed after
            // the read.
            live.removeObserver(observer);
        }
        return (T) seen[0];
    }

    static int count(DawnDatabase database, String table) {
        try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static void insert(DawnDatabase database, String table, Object... values) {
        // Builds one placeholder per value, for example ?,?,? for three values. The values must
        // therefore cover every column of the table, in order.
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < values.length; i++) {
            marks.append(",?");
        }
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO " + table + " VALUES (" + marks + ")", values);
    }

    static Post post(String id, String content) {
        // All test posts share these fields except id and content. The domain nmbxd matches the
        // one the queries use.
        return new Post(id, "4", "", "", "2024-05-01", "abc", "", "", "", content, "0", "0", "n", "2", "nmbxd", T);
    }
}
