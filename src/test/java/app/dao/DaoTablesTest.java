/*
 * Checks several DAOs of DawnDatabase, using a fresh in-memory instance per test that is closed
 * after each test. Rows for NMBNotice, DailyTrend and Comment are written with raw SQL through
 * Db.insert. Their values are given in column order, with dates encoded by Converters.encodeDate.
 * They are then read back through a DAO or counted with Db.count. Each test inserts its own rows,
 * so auto ids start at 1, and expected objects have their id set by hand before comparing.
 */
package app.dao;

import static app.dao.Db.T;
import static app.dao.Db.post;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import app.model.BlockedId;
import app.model.Notification;
import app.model.NotificationWithPost;

import com.sytaren.dawnislandk.data.local.DawnDatabase;
import com.sytaren.dawnislandk.data.local.entity.Comment;
import com.sytaren.dawnislandk.data.local.entity.DailyTrend;
import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;
import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoTablesTest {
    private final DawnDatabase database = Db.open();
    private final Converters converters = new Converters();

    @After
    public void close() {
        database.close();
    }

    @Test
    public void listsBlockedIdsAndDeletesThoseOfOneType() {
        BlockedIdDao dao = database.getBlockedIdDao();
        List<BlockedId> ids = asList(new BlockedId("a", 0, "nmbxd"), new BlockedId("b", 0, "nmbxd"), new BlockedId("c", 1, "nmbxd"));
        Db.run(c -> dao.insertBlockedIds(ids, c));
        // The suspend query and the live query both return the three ids in insertion order.
        assertEquals(ids, Db.run(c -> dao.getAllBlockedIds(c)));
        assertEquals(ids, Db.await(dao.getLiveAllBlockedIds()));
        // Deleting type 0 removes a and b, leaving only c, which has type 1.
        Db.run(c -> dao.deleteBlockedIdsOfType(0, c));
        assertEquals(singletonList(ids.get(2)), Db.run(c -> dao.getAllBlockedIds(c)));
    }

    @Test
    public void storesTheLatestNoticeAndUpdatesAnNmbNotice() {
        // The notice is built with a null id so the database assigns 1. That id is then set on the
        // object so it compares equal to the stored row.
        LuweiNotice notice = new LuweiNotice(null, Collections.singletonMap("1.0", true), asList("4", "5"), asList("1"),
                asList("loading"), Collections.singletonMap("android", new LuweiNotice.ClientInfo("1.0", "url")),
                new LuweiNotice.WhiteList(asList("100")), T);
        NoticeDao dao = database.getLuweiNoticesDao();
        Db.run(c -> dao.insertNotice(notice, c));
        notice.id = 1;
        assertEquals(notice, Db.run(c -> dao.getLatestNotice(c)));

        // Two raw rows with ids 1 and 2. updateNotice is given 100 as its last argument and
        // changes only row 1, whose third column is 100; row 2, with 200, keeps its content.
        Db.insert(database, "NMBNotice", 1, "old", 100, 1, 0, converters.encodeDate(T));
        Db.insert(database, "NMBNotice", 2, "other", 200, 1, 0, converters.encodeDate(T));
        Db.run(c -> database.getNmbNoticeDao().updateNotice("new", false, true, T.plusDays(1), 100, c));
        // Booleans come back as integers, so enable false reads as 0 and read true as 1. The date
        // column holds the encoded string.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT content, enable, read, lastUpdatedAt FROM NMBNotice ORDER BY id")) {
            cursor.moveToFirst();
            assertEquals(asList("new", 0, 1, converters.encodeDate(T.plusDays(1))),
                    asList(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3)));
            cursor.moveToNext();
            assertEquals("other", cursor.getString(0));
        }
        Db.run(c -> database.getNmbNoticeDao().deleteAll(c));
        Db.run(c -> dao.deleteAll(c));
        // Summing the two counts checks that both tables are empty with one assertion.
        assertEquals(0, Db.count(database, "NMBNotice") + Db.count(database, "LuweiNotice"));
    }

    private Comment comment(String id, String parentId, int page) {
        // Every comment gets the same fixed fields except id, page and parent id. The content
        // embeds the id, so rows can be told apart.
        return new Comment(id, "abc", "", "0", "0", "n", "", "", "2024-05-01", "text " + id, "", "", page, parentId, "nmbxd", T);
    }

    /**
     * The raw INSERT names no columns, so the arguments must follow the Comment table's column
     * order exactly.
     */
    private void insert(Comment c) {
        Db.insert(database, "Comment", c.id, c.userHash, c.name, c.sage, c.admin, c.status, c.title, c.email, c.now,
                c.content, c.img, c.ext, c.page, c.parentId, c.domain, converters.encodeDate(c.lastUpdatedAt));
    }

    @Test
    public void readsTheCommentsOfAThreadPageAndOneComment() {
        List<Comment> comments = asList(comment("101", "100", 1), comment("102", "100", 1), comment("103", "100", 2));
        comments.forEach(this::insert);
        CommentDao dao = database.getCommentDao();
        // Page 1 of thread 100 returns 101 and 102 in order. 103 is on page 2 and is excluded, but
        // it is still found on its own by id.
        assertEquals(comments.subList(0, 2), Db.await(dao.getComments("100", 1, "nmbxd")));
        assertEquals(comments.get(2), Db.await(dao.getComment("103", "nmbxd")));
    }

    @Test
    public void deletesEntitiesByKeyAndClearsTables() {
        Post ten = post("10", "ten");
        Post twenty = post("20", "twenty");
        Db.run(c -> database.getFeedDao().insertPosts(asList(ten, twenty), c));
        // delete is handed an object equal to the stored post and removes that row by key, leaving
        // the other one.
        Db.run(c -> database.getPostDao().delete(singletonList(ten), c));
        assertEquals(1, Db.count(database, "Post"));

        Db.insert(database, "DailyTrend", "1", "po", converters.encodeDate(T), "[]", 3, "nmbxd");
        Db.insert(database, "DailyTrend", "2", "po", converters.encodeDate(T.plusDays(1)), "[]", 4, "nmbxd");
        // This DailyTrend is built from the same values as raw row 1, with an empty list for the
        // [] column. Deleting it leaves row 2.
        DailyTrend trend = new DailyTrend("1", "po", T, Collections.emptyList(), 3, "nmbxd");
        Db.run(c -> database.getDailyTrendDao().delete(singletonList(trend), c));
        assertEquals(1, Db.count(database, "DailyTrend"));

        insert(comment("101", "100", 1));
        insert(comment("102", "100", 1));
        Db.run(c -> database.getCommentDao().deleteAll(c));
        assertEquals(0, Db.count(database, "Comment"));
    }

    @Test
    public void listsNotificationsNewestFirstWithTheirPosts() {
        Post ten = post("10", "ten");
        Db.run(c -> database.getFeedDao().insertPosts(singletonList(ten), c));
        // older has a post to join; newer, with post id 20, has none. The live query orders by
        // time, newest first, so newer comes first paired with null.
        Notification older = new Notification("10", "4", 2, "two new", false, "nmbxd", T);
        Notification newer = new Notification("20", "4", 1, "one new", false, "nmbxd", T.plusHours(1));
        app.dao.NotificationDao dao = database.getNotificationsDao();
        Db.run(c -> dao.insertNotifications(asList(older, newer), c));
        assertEquals(asList(new NotificationWithPost(newer, null), new NotificationWithPost(older, ten)),
                Db.await(dao.getLiveNotifications("nmbxd")));
        Db.run(c -> dao.delete(singletonList(newer), c));
        assertEquals(1, Db.count(database, "Notification"));
    }
}
