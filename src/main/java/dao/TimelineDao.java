/*
 * Inherits all behaviour from EntityDaoImpl, fixing Timeline as the entity and its two constructor
 * numbers.
 */
package dao;

/** The Timeline table: deletes by (id, domain), clears the table. */
public final class TimelineDao extends app.dao.EntityDaoImpl<com.sytaren.dawnislandk.data.local.entity.Timeline> {
    public TimelineDao(a2.b0_2 database) {
        super(database, 5, 11);
    }
}
