/*
 * Reads go through Room's invalidation tracker or a direct query, and writes go through one helper
 * that runs a single statement in a transaction. The live list runs its query again whenever the
 * Cookie table changes. Rows are matched by cookie hash and domain together, so one cookie may be
 * stored once per domain.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.dao.Converters;

import com.sytaren.dawnislandk.data.local.entity.Cookie;

import java.util.ArrayList;
import java.util.List;

/**
 * The Cookie table: a domain's cookies as a live list, whether one is stored, a cookie stored,
 * its remark (display name) changed, one deleted; clears it. The writes block: call them off the main thread.
 */
public final class CookieDao extends app.dao.TableDaoImpl {
    /**
     * Turns stored date text into dates when reading rows, and dates into stored form in
     * insertCookie.
     */
    public final Converters converters = new Converters();

    public CookieDao(a2.b0_2 database) {
        super(database, 3);
    }

    public LiveData<List<Cookie>> getLiveCookies(String domain) {
        // False means the query runs outside a transaction; the lambda runs again after each
        // change to the Cookie table and builds a fresh list each time.
        return database.getInvalidationTracker().createLiveData(new String[]{"Cookie"}, false, () -> {
            // Sorted ascending by the stored lastUsedAt value.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Cookie WHERE domain=? ORDER BY lastUsedAt", 1);
            query.bindString(1, domain);
            List<Cookie> cookies = new ArrayList<>();
            try (Cursor cursor = database.query(query, null)) {
                while (cursor.moveToNext()) {
                    cookies.add(new Cookie(cursor.getString(cursor.getColumnIndexOrThrow("cookieHash")),
                            cursor.getString(cursor.getColumnIndexOrThrow("cookieName")),
                            cursor.getString(cursor.getColumnIndexOrThrow("cookieDisplayName")),
                            converters.stringToDate(cursor.getString(cursor.getColumnIndexOrThrow("lastUsedAt"))),
                            cursor.getString(cursor.getColumnIndexOrThrow("domain"))));
                }
            } finally {
                // The acquired query goes back to Room's shared pool even when reading fails.
                query.release();
            }
            return cookies;
        });
    }

    /** Whether a cookie of that value is stored for the domain. Blocks: call it off the main thread. */
    public boolean hasCookie(String cookieHash, String domain) {
        try (Cursor cursor = database.query("SELECT 1 FROM Cookie WHERE cookieHash=? AND domain=?", new Object[]{cookieHash, domain})) {
            // moveToFirst is true only when at least one row matched.
            return cursor.moveToFirst();
        }
    }

    public void insertCookie(Cookie cookie) {
        // On a key conflict the old row is replaced, so the insert doesn't fail.
        write("INSERT OR REPLACE INTO Cookie (cookieHash, cookieName, cookieDisplayName, lastUsedAt, domain) VALUES (?, ?, ?, ?, ?)",
                cookie.cookieHash, cookie.cookieName, cookie.cookieDisplayName, converters.encodeDate(cookie.lastUsedAt), cookie.domain);
    }

    public void updateCookie(Cookie cookie) {
        // Only the display name changes; the hash and domain pick the row, and the cookie's other
        // fields are ignored.
        write("UPDATE Cookie SET cookieDisplayName=? WHERE cookieHash=? AND domain=?", cookie.cookieDisplayName, cookie.cookieHash, cookie.domain);
    }

    public void deleteCookie(Cookie cookie) {
        write("DELETE FROM Cookie WHERE cookieHash=? AND domain=?", cookie.cookieHash, cookie.domain);
    }

    private void write(String sql, Object... values) {
        // Each write is its own transaction, and a statement that throws leaves runInTransaction
        // with nothing committed.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(sql, values));
    }
}
