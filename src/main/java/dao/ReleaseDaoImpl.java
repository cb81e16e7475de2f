/*
 * Meets the release interface with inherited TableDaoImpl behaviour alone.
 */
package dao;

/** The Release table: clears it. */
public final class ReleaseDaoImpl extends app.dao.TableDaoImpl implements ReleaseDao {
    public ReleaseDaoImpl(a2.b0_2 database) {
        super(database, 10);
    }
}
