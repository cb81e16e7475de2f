package dao;

/** The PostHistory table: clears it. */
public final class PostHistoryDao extends app.dao.TableDaoImpl {
    public PostHistoryDao(a2.b0_2 database) {
        super(database, 8);
    }
}
