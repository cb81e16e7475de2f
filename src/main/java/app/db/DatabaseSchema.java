/*
 * Holds one int and one object, which each constructor and method reads in its own way. The static
 * methods create sixteen entity tables plus Room's master table, and check an opened database's
 * tables against the column layouts they expect. The instance methods use the pair as a
 * single-capture image bundle with completer registration, an alert dialog builder, a stack with a
 * push cap, a bitmap-to-bytes transcoder, a bottom sheet state setter and a Room open-delegate
 * factory. Most methods cast payload to the one type they need. So an instance only works with the
 * methods that match the constructor that built it; the others fail with ClassCastException.
 */
package app.db;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageProxyBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.sytaren.dawnislandk.data.local.DawnDatabase;
import com.sytaren.dawnislandk.data.local.DawnDatabase_Impl;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import app.camera.SettableImageProxyBundle;
import util.SchemaUtil;

/**
 * Holds an int and an object; each constructor sets them up for a different role
 * (database schema, dialog builder, image bundle, bitmap transcoder and others).
 */
public final class DatabaseSchema implements CallbackToFutureAdapter.Resolver, ImageProxyBundle, ResourceTranscoder, f1.v_2 {
    /**
     * The object the current role works on. Its runtime type is fixed by the constructor: image
     * proxy, alert parameters, stack, compress format, bottom sheet behavior, database, block
     * array, mode or bundle.
     */
    public Object payload;
    /**
     * The integer the current role works with: a capture id, dialog theme, push count, compression
     * quality, bottom sheet state or the value handed to OpenDelegate. Which one depends on the
     * constructor used.
     */
    public int kind;

    /**
     * Stores both values exactly as given, with no checks, so the caller must pair kind and
     * payload to suit the methods it will call.
     */
    public DatabaseSchema(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Issues the table statements in four groups of four, then sets up Room's master table. Each
     * statement uses CREATE TABLE IF NOT EXISTS, so an existing table keeps its rows and its old
     * layout even when its columns differ; only validateSchema notices such a difference.
     */
    public static void createTables(SupportSQLiteDatabase db) {
        // Every table in this group has a two-column key of an identifier plus domain. The same id
        // or cookieHash can therefore appear once per domain rather than once overall.
        SchemaUtil.execAll(
                db,
                "CREATE TABLE IF NOT EXISTS `Community` (`id` TEXT NOT NULL, `sort` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `forums` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `Timeline` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `notice` TEXT NOT NULL, `max_page` INTEGER NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `Cookie` (`cookieHash` TEXT NOT NULL, `cookieName` TEXT NOT NULL, `cookieDisplayName` TEXT NOT NULL, `lastUsedAt` TEXT NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`cookieHash`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `Comment` (`id` TEXT NOT NULL, `userHash` TEXT NOT NULL, `name` TEXT NOT NULL, `sage` TEXT NOT NULL, `admin` TEXT NOT NULL, `status` TEXT NOT NULL, `title` TEXT NOT NULL, `email` TEXT NOT NULL, `now` TEXT NOT NULL, `content` TEXT NOT NULL, `img` TEXT NOT NULL, `ext` TEXT NOT NULL, `page` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `domain` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))"
        );
        // DailyTrend is keyed by date and domain, so postId is not part of its key and a second
        // row for the same date and domain collides. NMBNotice and LuweiNotice declare INTEGER
        // PRIMARY KEY AUTOINCREMENT without NOT NULL, and validateSchema expects exactly that.
        SchemaUtil.execAll(
                db,
                "CREATE TABLE IF NOT EXISTS `Post` (`id` TEXT NOT NULL, `fid` TEXT NOT NULL, `img` TEXT NOT NULL, `ext` TEXT NOT NULL, `now` TEXT NOT NULL, `userHash` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `sage` TEXT NOT NULL, `admin` TEXT NOT NULL, `status` TEXT NOT NULL, `replyCount` TEXT NOT NULL, `domain` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `DailyTrend` (`postId` TEXT NOT NULL, `po` TEXT NOT NULL, `date` TEXT NOT NULL, `trends` TEXT NOT NULL, `lastReplyCount` INTEGER NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`date`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `NMBNotice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `read` INTEGER NOT NULL, `lastUpdatedAt` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `LuweiNotice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appVersion` TEXT NOT NULL, `beitaiForums` TEXT NOT NULL, `nmbForums` TEXT NOT NULL, `loadingMsgs` TEXT NOT NULL, `clientsInfo` TEXT NOT NULL, `whitelist` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL)"
        );
        // Release is keyed by its integer id alone and has no domain column. BrowsingHistory gets
        // a fresh AUTOINCREMENT id per row, so repeated visits to one post add rows instead of
        // replacing each other. PostHistory keeps the id plus domain key.
        SchemaUtil.execAll(
                db,
                "CREATE TABLE IF NOT EXISTS `Release` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `message` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `ReadingPage` (`id` TEXT NOT NULL, `page` INTEGER NOT NULL, `domain` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `BrowsingHistory` (`browsedDateTime` TEXT NOT NULL, `postId` TEXT NOT NULL, `postFid` TEXT NOT NULL, `pages` TEXT NOT NULL, `domain` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `PostHistory` (`id` TEXT NOT NULL, `newPost` INTEGER NOT NULL, `postTargetId` TEXT NOT NULL, `postTargetFid` TEXT NOT NULL, `postTargetPage` INTEGER NOT NULL, `cookieName` TEXT NOT NULL, `content` TEXT NOT NULL, `img` TEXT NOT NULL, `ext` TEXT NOT NULL, `domain` TEXT NOT NULL, `postDateTime` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))"
        );
        // Feed's key is postId plus domain, which leaves its integer id outside the key. Emoji is
        // keyed only by its AUTOINCREMENT id and has no domain column at all.
        SchemaUtil.execAll(
                db,
                "CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER NOT NULL, `page` INTEGER NOT NULL, `postId` TEXT NOT NULL, `category` TEXT NOT NULL, `domain` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`postId`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `BlockedId` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `domain` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `Notification` (`id` TEXT NOT NULL, `fid` TEXT NOT NULL, `newReplyCount` INTEGER NOT NULL, `message` TEXT NOT NULL, `read` INTEGER NOT NULL, `domain` TEXT NOT NULL, `lastUpdatedAt` TEXT NOT NULL, PRIMARY KEY(`id`, `domain`))",
                "CREATE TABLE IF NOT EXISTS `Emoji` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `userDefined` INTEGER NOT NULL, `lastUsedAt` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        );
        // Room's own bookkeeping table, created after every entity table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single row, so calling createTables
        // again overwrites the stored identity hash instead of adding a row. Room reads the
        // identity hash back from this row when it opens the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71c3e4359bed4a409a473890a9d05a13')");
    }

    /**
     * Checks the tables in the same order createTables makes them. For each one it builds the
     * expected TableInfo, reads the real one from the database and compares the two. The first
     * mismatch returns an invalid result and leaves the later tables unchecked. A valid result
     * comes back only after all sixteen match.
     */
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase db) {
        // The map's initial capacity equals the column count; it only sizes the map. Columns are
        // looked up by name, so the order of the put calls does not matter.
        HashMap communityColumns = new HashMap(6);
        // Column arguments are name, declared type, notNull, position in the primary key (0 when
        // outside it), default value and creation marker. Here id is key position 1 and domain is
        // key position 2, matching PRIMARY KEY(`id`, `domain`).
        communityColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        communityColumns.put("sort", new TableInfo.Column("sort", "TEXT", true, 0, null, 1));
        communityColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        communityColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        communityColumns.put("forums", new TableInfo.Column("forums", "TEXT", true, 0, null, 1));
        communityColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        // The two empty sets mean this table is expected to have neither foreign keys nor indices.
        TableInfo communityExpected = new TableInfo("Community", communityColumns, new HashSet(0), new HashSet(0));
        // TableInfo.read inspects the live database, so the comparison sees whatever layout is
        // really on disk, including tables an older schema left behind.
        TableInfo communityFound = TableInfo.read(db, "Community");
        if(!communityExpected.equals(communityFound)) {
            // The message names the table and its entity class, then prints the expected and found
            // layouts one after the other, so the differing column can be spotted from the log.
            return new RoomOpenHelper.ValidationResult(false, "Community(com.sytaren.dawnislandk.data.local.entity.Community).\n Expected:\n" + communityExpected + "\n Found:\n" + communityFound);
        }
        // Timeline's only non-TEXT column is max_page, checked as a NOT NULL INTEGER.
        HashMap timelineColumns = new HashMap(6);
        timelineColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        timelineColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        timelineColumns.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        timelineColumns.put("notice", new TableInfo.Column("notice", "TEXT", true, 0, null, 1));
        timelineColumns.put("max_page", new TableInfo.Column("max_page", "INTEGER", true, 0, null, 1));
        timelineColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        TableInfo timelineExpected = new TableInfo("Timeline", timelineColumns, new HashSet(0), new HashSet(0));
        TableInfo timelineFound = TableInfo.read(db, "Timeline");
        if(!timelineExpected.equals(timelineFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Timeline(com.sytaren.dawnislandk.data.local.entity.Timeline).\n Expected:\n" + timelineExpected + "\n Found:\n" + timelineFound);
        }
        // Cookie's key starts with cookieHash rather than id, so cookieHash takes key position 1
        // and domain position 2.
        HashMap cookieColumns = new HashMap(5);
        cookieColumns.put("cookieHash", new TableInfo.Column("cookieHash", "TEXT", true, 1, null, 1));
        cookieColumns.put("cookieName", new TableInfo.Column("cookieName", "TEXT", true, 0, null, 1));
        cookieColumns.put("cookieDisplayName", new TableInfo.Column("cookieDisplayName", "TEXT", true, 0, null, 1));
        cookieColumns.put("lastUsedAt", new TableInfo.Column("lastUsedAt", "TEXT", true, 0, null, 1));
        cookieColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        TableInfo cookieExpected = new TableInfo("Cookie", cookieColumns, new HashSet(0), new HashSet(0));
        TableInfo cookieFound = TableInfo.read(db, "Cookie");
        if(!cookieExpected.equals(cookieFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Cookie(com.sytaren.dawnislandk.data.local.entity.Cookie).\n Expected:\n" + cookieExpected + "\n Found:\n" + cookieFound);
        }
        // All sixteen Comment columns must match the CREATE statement one for one. page is the
        // only INTEGER among them; the rest are NOT NULL TEXT.
        HashMap commentColumns = new HashMap(16);
        commentColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        commentColumns.put("userHash", new TableInfo.Column("userHash", "TEXT", true, 0, null, 1));
        commentColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        commentColumns.put("sage", new TableInfo.Column("sage", "TEXT", true, 0, null, 1));
        commentColumns.put("admin", new TableInfo.Column("admin", "TEXT", true, 0, null, 1));
        commentColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        commentColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        commentColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        commentColumns.put("now", new TableInfo.Column("now", "TEXT", true, 0, null, 1));
        commentColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        commentColumns.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, 1));
        commentColumns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
        commentColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        commentColumns.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        commentColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        commentColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo commentExpected = new TableInfo("Comment", commentColumns, new HashSet(0), new HashSet(0));
        TableInfo commentFound = TableInfo.read(db, "Comment");
        if(!commentExpected.equals(commentFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Comment(com.sytaren.dawnislandk.data.local.entity.Comment).\n Expected:\n" + commentExpected + "\n Found:\n" + commentFound);
        }
        // replyCount is declared TEXT here and in createTables. Changing it to INTEGER in only one
        // of the two places makes every open fail validation for Post.
        HashMap postColumns = new HashMap(16);
        postColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        postColumns.put("fid", new TableInfo.Column("fid", "TEXT", true, 0, null, 1));
        postColumns.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, 1));
        postColumns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
        postColumns.put("now", new TableInfo.Column("now", "TEXT", true, 0, null, 1));
        postColumns.put("userHash", new TableInfo.Column("userHash", "TEXT", true, 0, null, 1));
        postColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        postColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        postColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        postColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        postColumns.put("sage", new TableInfo.Column("sage", "TEXT", true, 0, null, 1));
        postColumns.put("admin", new TableInfo.Column("admin", "TEXT", true, 0, null, 1));
        postColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        postColumns.put("replyCount", new TableInfo.Column("replyCount", "TEXT", true, 0, null, 1));
        postColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        postColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo postExpected = new TableInfo("Post", postColumns, new HashSet(0), new HashSet(0));
        TableInfo postFound = TableInfo.read(db, "Post");
        if(!postExpected.equals(postFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Post(com.sytaren.dawnislandk.data.local.entity.Post).\n Expected:\n" + postExpected + "\n Found:\n" + postFound);
        }
        // Key positions follow the PRIMARY KEY clause, not the column order. date, listed third,
        // is position 1, domain is 2 and postId stays 0.
        HashMap dailyTrendColumns = new HashMap(6);
        dailyTrendColumns.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, 1));
        dailyTrendColumns.put("po", new TableInfo.Column("po", "TEXT", true, 0, null, 1));
        dailyTrendColumns.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        dailyTrendColumns.put("trends", new TableInfo.Column("trends", "TEXT", true, 0, null, 1));
        dailyTrendColumns.put("lastReplyCount", new TableInfo.Column("lastReplyCount", "INTEGER", true, 0, null, 1));
        dailyTrendColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        TableInfo dailyTrendExpected = new TableInfo("DailyTrend", dailyTrendColumns, new HashSet(0), new HashSet(0));
        TableInfo dailyTrendFound = TableInfo.read(db, "DailyTrend");
        if(!dailyTrendExpected.equals(dailyTrendFound)) {
            return new RoomOpenHelper.ValidationResult(false, "DailyTrend(com.sytaren.dawnislandk.data.local.entity.DailyTrend).\n Expected:\n" + dailyTrendExpected + "\n Found:\n" + dailyTrendFound);
        }
        // id expects notNull false because the CREATE statement gives INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL. Adding NOT NULL there would require true here as well.
        HashMap nmbNoticeColumns = new HashMap(6);
        nmbNoticeColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        nmbNoticeColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        nmbNoticeColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        nmbNoticeColumns.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
        nmbNoticeColumns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        nmbNoticeColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo nmbNoticeExpected = new TableInfo("NMBNotice", nmbNoticeColumns, new HashSet(0), new HashSet(0));
        TableInfo nmbNoticeFound = TableInfo.read(db, "NMBNotice");
        if(!nmbNoticeExpected.equals(nmbNoticeFound)) {
            return new RoomOpenHelper.ValidationResult(false, "NMBNotice(com.sytaren.dawnislandk.data.local.entity.NMBNotice).\n Expected:\n" + nmbNoticeExpected + "\n Found:\n" + nmbNoticeFound);
        }
        // Same id pattern as NMBNotice: key position 1 with notNull false; the other seven columns
        // are NOT NULL TEXT.
        HashMap luweiNoticeColumns = new HashMap(8);
        luweiNoticeColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        luweiNoticeColumns.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
        luweiNoticeColumns.put("beitaiForums", new TableInfo.Column("beitaiForums", "TEXT", true, 0, null, 1));
        luweiNoticeColumns.put("nmbForums", new TableInfo.Column("nmbForums", "TEXT", true, 0, null, 1));
        luweiNoticeColumns.put("loadingMsgs", new TableInfo.Column("loadingMsgs", "TEXT", true, 0, null, 1));
        luweiNoticeColumns.put("clientsInfo", new TableInfo.Column("clientsInfo", "TEXT", true, 0, null, 1));
        luweiNoticeColumns.put("whitelist", new TableInfo.Column("whitelist", "TEXT", true, 0, null, 1));
        luweiNoticeColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo luweiNoticeExpected = new TableInfo("LuweiNotice", luweiNoticeColumns, new HashSet(0), new HashSet(0));
        TableInfo luweiNoticeFound = TableInfo.read(db, "LuweiNotice");
        if(!luweiNoticeExpected.equals(luweiNoticeFound)) {
            return new RoomOpenHelper.ValidationResult(false, "LuweiNotice(com.sytaren.dawnislandk.data.local.entity.LuweiNotice).\n Expected:\n" + luweiNoticeExpected + "\n Found:\n" + luweiNoticeFound);
        }
        // A single-column key: id is position 1 and no column takes position 2.
        HashMap releaseColumns = new HashMap(5);
        releaseColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        releaseColumns.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        releaseColumns.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
        releaseColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        releaseColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo releaseExpected = new TableInfo("Release", releaseColumns, new HashSet(0), new HashSet(0));
        TableInfo releaseFound = TableInfo.read(db, "Release");
        if(!releaseExpected.equals(releaseFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Release(com.sytaren.dawnislandk.data.local.entity.Release).\n Expected:\n" + releaseExpected + "\n Found:\n" + releaseFound);
        }
        // Four columns, keyed by id then domain.
        HashMap readingPageColumns = new HashMap(4);
        readingPageColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        readingPageColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        readingPageColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        readingPageColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo readingPageExpected = new TableInfo("ReadingPage", readingPageColumns, new HashSet(0), new HashSet(0));
        TableInfo readingPageFound = TableInfo.read(db, "ReadingPage");
        if(!readingPageExpected.equals(readingPageFound)) {
            return new RoomOpenHelper.ValidationResult(false, "ReadingPage(com.sytaren.dawnislandk.data.local.entity.ReadingPage).\n Expected:\n" + readingPageExpected + "\n Found:\n" + readingPageFound);
        }
        // Unlike most tables, domain here is position 0 because it is outside the key. id expects
        // notNull true because this CREATE statement spells out NOT NULL after AUTOINCREMENT.
        HashMap browsingHistoryColumns = new HashMap(6);
        browsingHistoryColumns.put("browsedDateTime", new TableInfo.Column("browsedDateTime", "TEXT", true, 0, null, 1));
        browsingHistoryColumns.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, 1));
        browsingHistoryColumns.put("postFid", new TableInfo.Column("postFid", "TEXT", true, 0, null, 1));
        browsingHistoryColumns.put("pages", new TableInfo.Column("pages", "TEXT", true, 0, null, 1));
        browsingHistoryColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
        browsingHistoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        TableInfo browsingHistoryExpected = new TableInfo("BrowsingHistory", browsingHistoryColumns, new HashSet(0), new HashSet(0));
        TableInfo browsingHistoryFound = TableInfo.read(db, "BrowsingHistory");
        if(!browsingHistoryExpected.equals(browsingHistoryFound)) {
            return new RoomOpenHelper.ValidationResult(false, "BrowsingHistory(com.sytaren.dawnislandk.data.local.entity.BrowsingHistory).\n Expected:\n" + browsingHistoryExpected + "\n Found:\n" + browsingHistoryFound);
        }
        // Eleven columns keyed by id and domain. newPost and postTargetPage are the INTEGER ones.
        HashMap postHistoryColumns = new HashMap(11);
        postHistoryColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        postHistoryColumns.put("newPost", new TableInfo.Column("newPost", "INTEGER", true, 0, null, 1));
        postHistoryColumns.put("postTargetId", new TableInfo.Column("postTargetId", "TEXT", true, 0, null, 1));
        postHistoryColumns.put("postTargetFid", new TableInfo.Column("postTargetFid", "TEXT", true, 0, null, 1));
        postHistoryColumns.put("postTargetPage", new TableInfo.Column("postTargetPage", "INTEGER", true, 0, null, 1));
        postHistoryColumns.put("cookieName", new TableInfo.Column("cookieName", "TEXT", true, 0, null, 1));
        postHistoryColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        postHistoryColumns.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, 1));
        postHistoryColumns.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, 1));
        postHistoryColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        postHistoryColumns.put("postDateTime", new TableInfo.Column("postDateTime", "TEXT", true, 0, null, 1));
        TableInfo postHistoryExpected = new TableInfo("PostHistory", postHistoryColumns, new HashSet(0), new HashSet(0));
        TableInfo postHistoryFound = TableInfo.read(db, "PostHistory");
        if(!postHistoryExpected.equals(postHistoryFound)) {
            return new RoomOpenHelper.ValidationResult(false, "PostHistory(com.sytaren.dawnislandk.data.local.entity.PostHistory).\n Expected:\n" + postHistoryExpected + "\n Found:\n" + postHistoryFound);
        }
        // postId is key position 1 and domain position 2, while the integer id is position 0
        // because it is only a plain column.
        HashMap feedColumns = new HashMap(6);
        feedColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        feedColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        feedColumns.put("postId", new TableInfo.Column("postId", "TEXT", true, 1, null, 1));
        feedColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        feedColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        feedColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo feedExpected = new TableInfo("Feed", feedColumns, new HashSet(0), new HashSet(0));
        TableInfo feedFound = TableInfo.read(db, "Feed");
        if(!feedExpected.equals(feedFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Feed(com.sytaren.dawnislandk.data.local.entity.Feed).\n Expected:\n" + feedExpected + "\n Found:\n" + feedFound);
        }
        // Three columns: id and domain form the key, and type is a NOT NULL INTEGER.
        HashMap blockedIdColumns = new HashMap(3);
        blockedIdColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        blockedIdColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        blockedIdColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        TableInfo blockedIdExpected = new TableInfo("BlockedId", blockedIdColumns, new HashSet(0), new HashSet(0));
        TableInfo blockedIdFound = TableInfo.read(db, "BlockedId");
        if(!blockedIdExpected.equals(blockedIdFound)) {
            return new RoomOpenHelper.ValidationResult(false, "BlockedId(com.sytaren.dawnislandk.data.local.entity.BlockedId).\n Expected:\n" + blockedIdExpected + "\n Found:\n" + blockedIdFound);
        }
        // Seven columns keyed by id and domain. newReplyCount and read are NOT NULL INTEGER.
        HashMap notificationColumns = new HashMap(7);
        notificationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        notificationColumns.put("fid", new TableInfo.Column("fid", "TEXT", true, 0, null, 1));
        notificationColumns.put("newReplyCount", new TableInfo.Column("newReplyCount", "INTEGER", true, 0, null, 1));
        notificationColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        notificationColumns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        notificationColumns.put("domain", new TableInfo.Column("domain", "TEXT", true, 2, null, 1));
        notificationColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", true, 0, null, 1));
        TableInfo notificationExpected = new TableInfo("Notification", notificationColumns, new HashSet(0), new HashSet(0));
        TableInfo notificationFound = TableInfo.read(db, "Notification");
        if(!notificationExpected.equals(notificationFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Notification(com.sytaren.dawnislandk.data.local.entity.Notification).\n Expected:\n" + notificationExpected + "\n Found:\n" + notificationFound);
        }
        // Only id is in the key, at position 1, and it is expected NOT NULL as declared in
        // createTables.
        HashMap emojiColumns = new HashMap(5);
        emojiColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        emojiColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        emojiColumns.put("userDefined", new TableInfo.Column("userDefined", "INTEGER", true, 0, null, 1));
        emojiColumns.put("lastUsedAt", new TableInfo.Column("lastUsedAt", "TEXT", true, 0, null, 1));
        emojiColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        TableInfo emojiExpected = new TableInfo("Emoji", emojiColumns, new HashSet(0), new HashSet(0));
        TableInfo emojiFound = TableInfo.read(db, "Emoji");
        if(!emojiExpected.equals(emojiFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Emoji(com.sytaren.dawnislandk.data.local.entity.Emoji).\n Expected:\n" + emojiExpected + "\n Found:\n" + emojiFound);
        }
        // Reached only when all sixteen tables compared equal; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Serves the single image held in payload when asked for the capture id in kind.
     */
    @Override
    public final ListenableFuture getImageProxy(int captureId) {
        // A bundle serves exactly one capture id, the one held in kind; getCaptureIds reports
        // that same single id.
        if (captureId != kind) {
            IllegalArgumentException error = new IllegalArgumentException("Capture id does not exist in the bundle");
            // A wrong id yields an already-failed future rather than a thrown exception, so the
            // caller sees the error only when it reads the future.
            return Futures.immediateFailedFuture(error);
        }
        // Works only for instances whose payload is an ImageProxy, such as those built by the
        // (ImageProxy, String) constructor. Any other payload fails the cast here.
        return Futures.immediateFuture((ImageProxy) payload);
    }

    /**
     * Builds a dialog from the parameters held in payload, using kind as the theme.
     */
    public final ControllerAlertDialog create() {
        // kind is the theme that the Context constructor resolved, and params.a is the context
        // handed to the dialog.
        ControllerAlertDialog dialog = new ControllerAlertDialog(((AlertParams) this.payload).a, kind);
        AlertParams params = (AlertParams) this.payload;
        // A custom title view takes precedence. When params.e is set, the title in params.d and
        // the icon in params.c are never applied.
        View customTitleView = params.e;
        AlertController controller = dialog.O;
        if (customTitleView != null) {
            controller.o = customTitleView;
        } else {
            CharSequence title = params.d;
            // The title is stored on the controller even when its view m does not exist yet.
            // setText runs only on a view that is already present.
            if (title != null) {
                controller.d_3 = title;
                TextView titleView = controller.m;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.c;
            if (icon != null) {
                controller.k = icon;
                // Storing the drawable also sets j to 0. The icon view, if present, is made
                // visible (0 is View.VISIBLE) before the drawable is set.
                controller.j = 0;
                ImageView iconView = controller.l;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.l.setImageDrawable(icon);
                }
            }
        }
        // The list part is set up only when params.g is non-null; without it the controller's list
        // fields are left untouched.
        if (params.g != null) {
            int listLayout = controller.s;
            ListView listView = (ListView) params.b.inflate(listLayout, null);
            // The same flag params.i picks item layout t over u and, further down, turns on single
            // choice, so both change together.
            int itemLayout = params.i ? controller.t : controller.u;
            ListAdapter adapter = params.g;
            controller.p = adapter == null ? new CheckedItemAdapter(params.a, itemLayout) : adapter;
            controller.q = params.j;
            // The item click listener is attached only when params.h is set. It receives the
            // parameters, 0 and the controller.
            if (params.h != null) {
                listView.setOnItemClickListener(new AlertItemClickListener(params, 0, controller));
            }
            if (params.i) {
                // 1 is ListView.CHOICE_MODE_SINGLE, applied only when params.i is true.
                listView.setChoiceMode(1);
            }
            controller.e = listView;
        }
        // These four settings are fixed: the dialog always cancels on back or an outside touch,
        // and no cancel or dismiss listener is installed.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        // payload is read again for the key listener, which is set only when present.
        DialogInterface.OnKeyListener keyListener = ((AlertParams) this.payload).f;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    // Keeps at most 20 entries on the stack; further ones are ignored.
    public final void pushEntry(bb.f_2 entry) {
        // A null entry returns before the count changes, so nulls never use up one of the twenty
        // slots.
        if (entry == null) {
            return;
        }
        int count = this.kind;
        // kind counts the pushes. For a stack built by initForKind(12) it starts at Java's
        // default of 0. Nothing in this class decrements it, so after 20 pushes every later entry
        // is dropped, even if entries have since been popped.
        if (count < 20) {
            // Worked case: with the count at 19 the entry is pushed and the count becomes 20. The
            // next call sees 20 and pushes nothing.
            count++;
            this.kind = count;
            ((Stack) payload).push(entry);
        }
    }

    /**
     * Records the completer for this bundle's capture id inside the bundle held in payload, so the
     * future for that id can be completed later.
     */
    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer is stored under this bundle's capture id while holding the bundle's lock.
        // Registering again with the same id replaces the earlier completer.
        synchronized (((SettableImageProxyBundle) payload).lock) {
            ((SettableImageProxyBundle) payload).completers.put(kind, completer);
        }
        // CallbackToFutureAdapter uses the returned string as the future's debug label. It is
        // built from "getImageProxy(id: ", the capture id and a closing parenthesis.
        return SchemaUtil.appendAndFinish(new StringBuilder("getImageProxy(id: "), kind, ")");
    }

    /**
     * Encodes the bitmap with payload as the format and kind as the quality into an in-memory
     * stream, then returns the bytes. The default from initForKind is JPEG at 100.
     */
    @Override
    public final Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) payload, kind, stream);
        // The source resource is recycled only after compress has read the whole bitmap. Recycling
        // it first would hand a released bitmap to compress.
        resource.recycle();
        // toByteArray returns a copy of the stream's buffer, and BytesResource wraps that array.
        return new BytesResource(stream.toByteArray());
    }

    /**
     * Sets the same two fields as the first constructor, with the arguments in the opposite order.
     */
    public DatabaseSchema(Object payload, int kind) {
        assign(payload, kind);
    }

    /**
     * The role depends on the number passed in; initForKind decides payload and the stored kind.
     */
    public DatabaseSchema(int kind) {
        initForKind(kind);
    }

    /**
     * Builds a one-image bundle whose capture id is read from the image's tag bundle under tagKey.
     * Both checks throw before either field is set.
     */
    public DatabaseSchema(ImageProxy imageProxy, String tagKey) {
        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }
        Integer tag = (Integer) imageInfo.getTagBundle().getTag(tagKey);
        if (tag == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        // The Integer tag is unboxed into kind. For example, a tag of 3 makes getCaptureIds return
        // [3], getImageProxy(3) succeed and getImageProxy(4) fail.
        kind = tag;
        this.payload = imageProxy;
    }

    /**
     * Pairs the database implementation with the fixed value 26, which delegate passes on to
     * OpenDelegate.
     */
    public DatabaseSchema(DawnDatabase_Impl impl) {
        payload = impl;
        kind = 26;
    }

    /** Room's open-helper delegate for the database in payload, at schema version kind. */
    public final RoomOpenHelper.Delegate delegate() {
        // Each call builds a new delegate object from kind and the database in payload.
        return new DawnDatabase.OpenDelegate(kind, (DawnDatabase) payload);
    }

    /**
     * Wraps the single block in a new one-element array; kind is stored as given.
     */
    public DatabaseSchema(int kind, app.ecc.ErrorCorrectionBlock block) {
        this.kind = kind;
        payload = new app.ecc.ErrorCorrectionBlock[]{block};
    }

    /**
     * Wraps both blocks in a new two-element array, first before second, with kind stored as
     * given.
     */
    public DatabaseSchema(int kind, app.ecc.ErrorCorrectionBlock first, app.ecc.ErrorCorrectionBlock second) {
        this.kind = kind;
        payload = new app.ecc.ErrorCorrectionBlock[]{first, second};
    }

    public DatabaseSchema(Context context) {
        // kind keeps the first resolved theme, while the wrapper context uses the result of
        // resolving it again. create passes kind on as the dialog's theme.
        int theme = ControllerAlertDialog.q(context, 0);
        // The parameters are built on a ContextThemeWrapper, so the dialog content inflates with
        // the theme resolved a second time.
        payload = new AlertParams(new ContextThemeWrapper(context, ControllerAlertDialog.q(context, theme)));
        kind = theme;
    }

    /**
     * An immutable one-element list holding the capture id. getImageProxy accepts exactly this id.
     */
    @Override
    public final List getCaptureIds() {
        return Collections.singletonList(kind);
    }

    /**
     * Moves the bottom sheet in payload to the state held in kind and always returns true. The
     * view argument is not read.
     */
    @Override
    public final boolean h(View view) {
        ((BottomSheetBehavior) payload).setState(kind);
        return true;
    }

    /**
     * Shared by the (Object, int) constructor and initForKind's default branch, so both set the
     * fields in one place.
     */
    private void assign(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    // 9: numeric mode starting at 0, 12: empty stack, otherwise JPEG at quality 100.
    private void initForKind(int kind) {
        // Traced cases: initForKind(9) leaves kind 0 with payload NUMERIC, initForKind(12) leaves
        // kind 0 with an empty Stack, and initForKind(5) gives JPEG with kind 100. The argument is
        // never stored in the field.
        if (kind != 9) {
            if (kind != 12) {
                assign(Bitmap.CompressFormat.JPEG, 100);
                return;
            }
            // kind is left at its default of 0, which pushEntry relies on as the starting count.
            payload = new Stack<>();
            return;
        }
        // For 9 the field is set to 0 explicitly, unlike the stack branch, which relies on the
        // default value.
        this.kind = 0;
        payload = decoder.Mode.NUMERIC;
    }
}
