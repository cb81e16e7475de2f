package app.dao;

/**
 * Owns the Converters that LuweiNoticeInsertAdapter and LuweiNoticeQueryCallable reach through
 * dao.converters.
 */
public final class LuweiNoticeDaoImpl {
    public final a2.b0_2 database;
    public final LuweiNoticeInsertAdapter insertAdapter;
    public final Converters converters = new Converters();

    public LuweiNoticeDaoImpl(a2.b0_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LuweiNoticeInsertAdapter(this, roomDatabase);
        new DeleteTableQuery(this, roomDatabase, 6);
    }
}
