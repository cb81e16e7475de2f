/*
 * All behaviour is inherited from EntityDaoImpl; only Post and the two numbers are fixed here.
 */
package dao;

/** The Post table: deletes by (id, domain), clears the table. */
public final class PostTableDao extends app.dao.EntityDaoImpl<com.sytaren.dawnislandk.data.local.entity.Post> {
    public PostTableDao(a2.b0_2 database) {
        super(database, 4, 7);
    }
}
