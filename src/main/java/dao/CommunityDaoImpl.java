/*
 * Behaviour comes from EntityDaoImpl; this class only fixes the entity type and the constructor
 * arguments.
 */
package dao;

/** The Community table: deletes by (id, domain), clears the table. */
public final class CommunityDaoImpl extends app.dao.EntityDaoImpl<com.sytaren.dawnislandk.data.local.entity.Community> {
    public CommunityDaoImpl(a2.b0_2 database) {
        super(database, 1, 2);
    }
}
