package dao;

/** The Emoji table: clears it. */
public final class EmojiDaoImpl extends app.dao.TableDaoImpl {
    public EmojiDaoImpl(a2.b0_2 database) {
        super(database, 5);
    }
}
