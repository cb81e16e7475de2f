package dao;

/** The Emoji table: clears it. */
public final class EmojiDaoImpl extends app.dao.TableDaoImpl {
    public final app.dao.Converters converters = new app.dao.Converters();

    public EmojiDaoImpl(a2.b0_2 database) {
        super(database, 5);
    }

    /** Deletes the emojis the user added. Blocks: call it off the main thread. */
    public void deleteUserDefined() {
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Emoji WHERE userDefined = 1"));
    }

    /** All emojis, in the order they were stored. Blocks: call it off the main thread. */
    public java.util.List<com.sytaren.dawnislandk.data.local.entity.Emoji> getEmojis() {
        java.util.List<com.sytaren.dawnislandk.data.local.entity.Emoji> emojis = new java.util.ArrayList<>();
        try (android.database.Cursor c = database.query("SELECT name, value, userDefined, lastUsedAt, id FROM Emoji ORDER BY id", null)) {
            while (c.moveToNext()) {
                com.sytaren.dawnislandk.data.local.entity.Emoji emoji = new com.sytaren.dawnislandk.data.local.entity.Emoji(c.getString(0), c.getString(1),
                        c.getInt(2) != 0, converters.stringToDate(c.getString(3)));
                emoji.id = c.getInt(4);
                emojis.add(emoji);
            }
        }
        return emojis;
    }

    /** Stores the emoji's name and value in its row. Blocks: call it off the main thread. */
    public void updateEmoji(com.sytaren.dawnislandk.data.local.entity.Emoji emoji) {
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Emoji SET name = ?, value = ? WHERE id = ?",
                new Object[]{emoji.name, emoji.value, emoji.id});
    }
}
