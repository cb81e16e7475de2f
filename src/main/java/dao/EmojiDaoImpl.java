/*
 * Emoji rows are written with raw SQL on the writable database. The built-ins are inserted at
 * creation and again on reset, and reads map columns by position into Emoji objects with their
 * ids. A reset deletes everything and inserts the built-ins again in one transaction.
 */
package dao;

/** The Emoji table: clears it. */
public final class EmojiDaoImpl extends app.dao.TableDaoImpl {
    public final app.dao.Converters converters = new app.dao.Converters();

    public EmojiDaoImpl(a2.b0_2 database) {
        super(database, 5);
    }

    /** The built-in emojis, each a name and its text, stored when the database is created. */
    static final String[][] BUILT_IN = {{"smile", "(^_^)"}, {"wink", "(^_-)"}, {"cheer", "\\(^o^)/"},
            {"sweat", "(^_^;)"}, {"cry", "(T_T)"}, {"ouch", "(>_<)"}};

    /** Stores the built-in emojis (userDefined false) in the database's Emoji table. */
    public static void storeBuiltIns(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // All built-ins share one timestamp, in LocalDateTime's ISO-8601 text form.
        String now = java.time.LocalDateTime.now().toString();
        for (String[] emoji : BUILT_IN) {
            // Rows are inserted in array order, and userDefined is always stored as 0 here.
            db.execSQL("INSERT INTO Emoji (name, value, userDefined, lastUsedAt) VALUES (?, ?, 0, ?)", new Object[]{emoji[0], emoji[1], now});
        }
    }

    /** Deletes the emojis the user added and edited and stores the built-in ones again. Blocks: call it off the main thread. */
    public void resetToBuiltIns() {
        database.runInTransaction(() -> {
            // Because the delete runs in the same transaction, a failed insert rolls the delete
            // back and the old rows remain.
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Emoji");
            storeBuiltIns(database.getOpenHelper().getWritableDatabase());
        });
    }

    /** All emojis, in the order they were stored. Blocks: call it off the main thread. */
    public java.util.List<com.sytaren.dawnislandk.data.local.entity.Emoji> getEmojis() {
        java.util.List<com.sytaren.dawnislandk.data.local.entity.Emoji> emojis = new java.util.ArrayList<>();
        // Columns are read by position, so the order in this SELECT must match the indexes used
        // below.
        try (android.database.Cursor c = database.query("SELECT name, value, userDefined, lastUsedAt, id FROM Emoji ORDER BY id", null)) {
            while (c.moveToNext()) {
                com.sytaren.dawnislandk.data.local.entity.Emoji emoji = new com.sytaren.dawnislandk.data.local.entity.Emoji(c.getString(0), c.getString(1),
                        c.getInt(2) != 0, converters.stringToDate(c.getString(3)));
                // The id is set after construction because the constructor takes none.
                emoji.id = c.getInt(4);
                emojis.add(emoji);
            }
        }
        return emojis;
    }

    /** Stores the emoji's name and value in its row. Blocks: call it off the main thread. */
    public void updateEmoji(com.sytaren.dawnislandk.data.local.entity.Emoji emoji) {
        // Runs outside a transaction; an id with no row updates nothing and raises no error.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Emoji SET name = ?, value = ? WHERE id = ?",
                new Object[]{emoji.name, emoji.value, emoji.id});
    }
}
