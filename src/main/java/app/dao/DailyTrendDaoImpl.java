/*
 * Passes delete kind 2 and clear kind 4 to EntityDaoImpl, which picks its statements by them.
 */
package app.dao;

/** The DailyTrend table: deletes by (date, domain), clears the table. */
public class DailyTrendDaoImpl extends EntityDaoImpl<com.sytaren.dawnislandk.data.local.entity.DailyTrend> {
    public final Converters converters = new Converters();

    public DailyTrendDaoImpl(a2.b0_2 database) {
        super(database, 2, 4);
    }
}
