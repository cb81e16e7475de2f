package app.dao;

/** BlockedIdInsertAdapter under the name the browsing-history DAO uses. */
public final class PostInsertAdapter extends BlockedIdInsertAdapter {
    public PostInsertAdapter(PostDaoImpl owner, a2.b0_2 database, int kind) {
        super(owner, database, kind);
    }
}
