package dao;

/** app.dao.BlockedIdDaoImpl under the name DawnDatabase_Impl uses. */
public final class BlockedIdDaoAdapter extends app.dao.BlockedIdDaoImpl {
    public BlockedIdDaoAdapter(a2.b0_2 database) {
        super(database);
    }
}
