package app.dao;

import a2.b0_2;

public final class BlockedIdDaoImpl implements BlockedIdDao {
    public final b0_2 database;
    public final DeleteBlockedIdQuery deleteTypeOne;
    public final DeleteBlockedIdQuery deleteTypeZero;
    public final BlockedIdInsertAdapter insertAdapter;

    /**
     * Each delete statement is built once here and shared by every DeleteBlockedIdsCallable run on
     * this dao.
     */
    public BlockedIdDaoImpl(b0_2 __db) {
        this.database = __db;
        this.insertAdapter = new BlockedIdInsertAdapter(this, __db, 0);
        this.deleteTypeZero = new DeleteBlockedIdQuery(__db, 0);
        this.deleteTypeOne = new DeleteBlockedIdQuery(__db, 1);
    }
}
