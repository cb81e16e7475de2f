/*
 * Everything is inherited from TableDaoImpl; only the number passed up differs.
 */
package dao;

/** The ReadingPage table: clears it. */
public final class ReadingPageDao extends app.dao.TableDaoImpl {
    public ReadingPageDao(a2.b0_2 database) {
        super(database, 9);
    }
}
