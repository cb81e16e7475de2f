package dao;

/** The Emoji table: clears it. */
public final class EmojiDaoImpl extends app.dao.TableDaoImpl {
    public EmojiDaoImpl(a2.b0_2 database) {
        super(database, 5);
    }

    /** Stores the emoji's name and value in its row. Blocks: call it off the main thread. */
    public void updateEmoji(com.sytaren.dawnislandk.data.local.entity.Emoji emoji) {
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Emoji SET name = ?, value = ? WHERE id = ?",
                new Object[]{emoji.name, emoji.value, emoji.id});
    }
}
