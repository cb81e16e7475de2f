/*
 * Declares the app's Room database. It covers opening it from a file or in memory, clearing or
 * dropping its sixteen tables through the TABLES list, and the DAO getters that the generated
 * subclass supplies. Room's createOpenHelper and getAutoMigrations are final here and hand their
 * arguments, wrapped in the app's own types, to abstract overloads. OpenDelegate holds the hooks
 * Room calls while opening: DatabaseSchema makes and checks the tables, built-in emojis are stored
 * at creation, and on open the connection is stored and change tracking starts.
 */
package com.sytaren.dawnislandk.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dao.DailyTrendDaoImpl;
import app.dao.BlockedIdDaoImpl;
import app.dao.CommentDaoImpl;
import app.dao.LuweiNoticeDaoImpl;
import app.dao.NotificationDao;
import app.dao.PostDao;
import app.db.DatabaseSchema;
import dao.BrowsingHistoryDao;
import dao.CommunityDaoImpl;
import dao.CookieDao;
import dao.EmojiDaoImpl;
import dao.NmbNoticeDao;
import dao.PostHistoryDao;
import dao.PostTableDao;
import dao.ReadingPageDao;
import dao.ReleaseDao;
import dao.TimelineDao;

/**
 * The app's Room database (schema version 26, 16 tables); DawnDatabase_Impl is its generated
 * implementation. build is the one place the app opens it.
 */
public abstract class DawnDatabase extends a2.b0_2 {
    public static final String NAME = "dawnDatabase";

    /** Opens the database file of that name, or a database in memory when name is null. */
    public static DawnDatabase build(Context context, String name) {
        // A null name is the only way to get an in-memory database, whose data lives only as long
        // as the instance. Any other name becomes a file in the app's database directory.
        RoomDatabase.Builder<DawnDatabase> builder = name == null
                ? Room.inMemoryDatabaseBuilder(context, DawnDatabase.class)
                : Room.databaseBuilder(context, DawnDatabase.class, name);
        // Builds through Android's framework SQLite helper.
        return builder.openHelperFactory(new FrameworkSQLiteOpenHelperFactory()).build();
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room calls this while building; the subclass receives the config wrapped in
        // room.Configuration.
        return createOpenHelper(new room.Configuration(config));
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(room.Configuration configuration);

    @Override
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // The specs map is copied into a LinkedHashMap, which keeps the source's iteration order,
        // so the subclass gets a mutable copy that cannot change Room's map.
        return getAutoMigrations(new LinkedHashMap(autoMigrationSpecs));
    }

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All deletes share one transaction. If any of them throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the deletes made so far, leaving every table as it
        // was.
        beginTransaction();
        try {
            // Walks TABLES, so any table missing from that array keeps its rows here and is not
            // dropped by dropAllTables either.
            for (String table : TABLES) {
                // Deletes the rows but keeps each table and its schema. The back quotes make a
                // name such as Release, which is an SQL keyword, read as a table name.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is ended whether or not the deletes succeed.
            endTransaction();
        }
    }

    /**
     * The generated subclass implements each getter. Note that getFeedDao returns PostDao, while
     * getPostDao returns PostTableDao.
     */
    public abstract BlockedIdDaoImpl getBlockedIdDao();

    public abstract PostDao getFeedDao();

    public abstract EmojiDaoImpl getEmojiDao();

    public abstract DailyTrendDaoImpl getDailyTrendDao();

    public abstract CommunityDaoImpl getCommunityDao();

    public abstract TimelineDao getTimelineDao();

    public abstract CookieDao getCookieDao();

    public abstract CommentDaoImpl getCommentDao();

    public abstract PostTableDao getPostDao();

    public abstract PostHistoryDao getPostHistoryDao();

    public abstract NotificationDao getNotificationsDao();

    public abstract BrowsingHistoryDao getBrowsingHistoryDao();

    public abstract ReleaseDao getReleaseDao();

    public abstract NmbNoticeDao getNmbNoticeDao();

    public abstract LuweiNoticeDaoImpl getLuweiNoticesDao();

    public abstract ReadingPageDao getReadingPageDao();

    /** The tables of DatabaseSchema.createTables, in its order. */
    static final String[] TABLES = {"Community", "Timeline", "Cookie", "Comment", "Post", "DailyTrend", "NMBNotice",
            "LuweiNotice", "Release", "ReadingPage", "BrowsingHistory", "PostHistory", "Feed", "BlockedId",
            "Notification", "Emoji"};

    /**
     * Room's open-helper delegate: DatabaseSchema creates and validates the tables; on creation the
     * built-in emojis are stored; on open the database takes the connection and starts tracking changes.
     */
    public static final class OpenDelegate extends RoomOpenHelper.Delegate {
        private final DawnDatabase database;

        /**
         * version is the schema version that Room compares with the file's version to decide
         * whether to create, migrate or simply open.
         */
        public OpenDelegate(int version, DawnDatabase database) {
            super(version);
            this.database = database;
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            for (String table : TABLES) {
                // IF EXISTS lets the drop pass over tables that were never created, so it also
                // works on a partial schema.
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            DatabaseSchema.createTables(db);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Room runs this only when the file is first created, after createAllTables, so the
            // built-in emojis are stored once and not on every open.
            EmojiDaoImpl.storeBuiltIns(db);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Room's own field for the open connection is set first; the invalidation tracker is
            // then set up on that same connection.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Room checks the tables through this after running migrations, and throws instead of
            // opening when the result is invalid.
            return DatabaseSchema.validateSchema(db);
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops Room's FTS sync triggers before any migration step runs.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }
}
