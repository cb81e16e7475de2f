package dao;

/** The Cookie table: clears it. */
public final class CookieDao extends app.dao.TableDaoImpl {
    public CookieDao(a2.b0_2 database) {
        super(database, 3);
    }
}
