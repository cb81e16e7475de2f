package dao;

/** app.dao.LuweiNoticeDaoImpl under the name DawnDatabase_Impl uses. */
public final class LuweiNoticeDao extends app.dao.LuweiNoticeDaoImpl {
    public LuweiNoticeDao(a2.b0_2 database) {
        super(database);
    }
}
