/*
 * Checks the browsing-history DAO against a fresh in-memory DawnDatabase from Db. Db.run drives
 * the suspend calls and Db.await reads the live query. Posts are inserted through the feed DAO so
 * that history rows can be joined to them; a history row whose post is absent comes back paired
 * with null. The DAO is cast to PostDaoImpl to reach fillPosts, which the second test calls
 * directly with more ids than a single query takes.
 */
package app.dao;

import static app.dao.Db.T;
import static app.dao.Db.post;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;

import app.model.BrowseHistory;
import app.model.BrowseHistoryWithPost;

import com.sytaren.dawnislandk.data.local.DawnDatabase;
import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowsingHistoryDaoTest {
    @Test
    public void readsHistoryNewestFirstWithItsPosts() {
        DawnDatabase database = Db.open();
        PostDaoImpl dao = (PostDaoImpl) database.getBrowsingHistoryDao();
        Post ten = post("10", "ten");
        Db.run(c -> database.getFeedDao().insertPosts(asList(ten), c));
        BrowseHistory older = new BrowseHistory(T, "10", "4", new LinkedHashSet<>(asList(1, 2)), "nmbxd");
        BrowseHistory newer = new BrowseHistory(T.plusHours(1), "20", "4", new LinkedHashSet<>(asList(3)), "nmbxd");
        // Inserted one at a time, so older gets id 1 and newer id 2. The ids are then set on the
        // local objects so they compare equal to the rows read back.
        Db.run(c -> dao.insertBrowseHistory(older, c));
        Db.run(c -> dao.insertBrowseHistory(newer, c));
        older.id = 1;
        newer.id = 2;
        // The list is ordered newest first. There is no post 20, so newer is paired with null,
        // while older is joined to post ten.
        assertEquals(asList(new BrowseHistoryWithPost(newer, null), new BrowseHistoryWithPost(older, ten)),
                Db.await(dao.getAllBrowseHistoryAndPost("nmbxd")));
        assertEquals(older, Db.run(c -> dao.getBrowseHistory("10", "nmbxd", c)));
        Db.run(c -> dao.deleteAll(c));
        // After deleteAll, the lookup by post id and domain returns null.
        assertNull(Db.run(c -> dao.getBrowseHistory("10", "nmbxd", c)));
        database.close();
    }

    // More than 999 ids go to the query in chunks through MapConsumerFunction.
    @Test
    public void fillsThePostsOfMoreThan999IdsInChunks() {
        DawnDatabase database = Db.open();
        PostDaoImpl dao = (PostDaoImpl) database.getBrowsingHistoryDao();
        Db.run(c -> database.getFeedDao().insertPosts(asList(post("1", "one"), post("1200", "last")), c));
        ArrayMap<Object, Object> map = new ArrayMap<>();
        // Keys 1 to 1200 all start with null values. Only posts 1 and 1200 exist, so after filling
        // only those two keys gain values, and every other key stays present with null.
        for (int i = 1; i <= 1200; i++) {
            map.put(String.valueOf(i), null);
        }
        // fillPosts is called inside CoroutinesRoom.execute on the database, and Db.run blocks
        // until that block returns.
        Db.run(c -> CoroutinesRoom.execute(database, false, () -> {
            dao.fillPosts(map);
            return null;
        }, c));
        assertEquals("one", ((Post) map.get("1")).content);
        assertEquals("last", ((Post) map.get("1200")).content);
        assertNull(map.get("600"));
        assertEquals(1200, map.size());
        database.close();
    }
}
