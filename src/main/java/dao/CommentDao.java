package dao;

/** app.dao.CommentDaoImpl under the name DawnDatabase_Impl uses. */
public final class CommentDao extends app.dao.CommentDaoImpl {
    public CommentDao(a2.b0_2 database) {
        super(database);
    }
}
