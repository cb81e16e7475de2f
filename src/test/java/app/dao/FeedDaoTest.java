/*
 * Checks that the feed DAO stores a page of feeds together with their posts and keeps feed ids
 * contiguous. Adding a feed at id 1 shifts the existing feeds up by one, and deleting it shifts
 * them back down. All calls go through Db.run or Db.await on one in-memory database that is closed
 * at the end.
 */
package app.dao;

import static app.dao.Db.T;
import static app.dao.Db.post;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sytaren.dawnislandk.data.local.entity.Feed;
import app.model.FeedCache;
import app.model.FeedWithPost;

import com.sytaren.dawnislandk.data.local.DawnDatabase;
import com.sytaren.dawnislandk.data.local.entity.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedDaoTest {
    private Feed find(PostDao dao, String postId) {
        // Returns null when no feed holds the post id in domain nmbxd.
        return (Feed) Db.run(c -> dao.findFeedByPostId(postId, "nmbxd", c));
    }

    @Test
    public void storesAFeedPageWithItsPostsShiftsIdsOnAddAndDelete() {
        DawnDatabase database = Db.open();
        PostDao dao = database.getFeedDao();
        Feed first = new Feed(1, 1, "10", "", "nmbxd", T);
        Feed second = new Feed(2, 1, "20", "", "nmbxd", T);
        Post ten = post("10", "ten");
        Post twenty = post("20", "twenty");
        Db.run(c -> dao.insertFeedPage(new FeedCache(asList(first, second), asList(ten, twenty)), c));
        assertEquals(asList(new FeedWithPost(first, ten), new FeedWithPost(second, twenty)),
                Db.await(dao.getFeedPage("nmbxd", 1)));

        Feed added = new Feed(1, 1, "30", "", "nmbxd", T);
        // Before the add, 10 has id 1 and 20 has id 2. After adding 30 at id 1, 10 moves to 2 and
        // 20 to 3.
        Db.run(c -> dao.addFeed(added, c));
        assertEquals(2, find(dao, "10").id);
        assertEquals(3, find(dao, "20").id);
        FeedWithPost withPost = (FeedWithPost) Db.run(c -> dao.findFeedAndPostById("20", "nmbxd", c));
        // The joined result carries the shifted id 3 together with post twenty.
        assertEquals(new FeedWithPost(new Feed(3, 1, "20", "", "nmbxd", T), twenty), withPost);

        // Deleting feed 30 at id 1 shifts 10 back to 1 and 20 back to 2.
        Db.run(c -> dao.deleteFeed(added, c));
        assertNull(find(dao, "30"));
        assertEquals(1, find(dao, "10").id);
        assertEquals(2, find(dao, "20").id);
        Db.run(c -> dao.deleteAllFeeds(c));
        assertEquals(0, Db.count(database, "Feed"));
        database.close();
    }
}
