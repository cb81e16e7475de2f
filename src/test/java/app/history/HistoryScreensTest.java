/*
 * Checks the history screens on the server-backed test base. A browsing history row opens its
 * thread, and rows written straight into the database reach the page and list screens newest
 * first, with the expected labels. The writes go through the view model's DAO, outside the
 * screens' own flow, so the tests wait on the adapter's row count with awaitRows.
 */
package app.history;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dao.PostDaoImpl;
import app.model.BrowseHistory;
import app.list.RowAdapter;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.ServerAppTest;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;

import dao.PostHistoryDao;

import java.time.LocalDateTime;
import java.util.LinkedHashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class HistoryScreensTest extends ServerAppTest {
  @Test
  public void aBrowsingHistoryRowOpensItsThread() throws Exception {
    // Opening a thread first is what leaves the single browsing history entry for the page to
    // show.
    openFirstThread();
    tapMenu(R.string.title_history);
    // The wait ends only once page(0) exists and its adapter shows exactly one row.
    await(() -> page(0) != null && this.<HistoryPageFragment>page(0).adapter.getItemCount() == 1);
    row(this.<HistoryPageFragment>page(0).requireView().findViewById(R.id.recyclerView), 0).performClick();
    settle();
    assertEquals("50000001", shown().requireArguments().getString(CommentsFragment.ARG_ID));
  }

  @Test
  public void browsingHistoryReachesThePageScreenNewestFirst() throws Exception {
    HistoryPageFragment fragment = new HistoryPageFragment();
    activity.navigate(fragment);
    shadowOf(Looper.getMainLooper()).idle();
    PostDaoImpl dao = (PostDaoImpl) fragment.viewModel.dao;
    LocalDateTime now = LocalDateTime.now();
    // Two entries an hour apart; the later one, No.20, must come first.
    for (BrowseHistory history : asList(new BrowseHistory(now, "10", "4", new LinkedHashSet<>(asList(1)), "nmbxd"),
        new BrowseHistory(now.plusHours(1), "20", "4", new LinkedHashSet<>(asList(1)), "nmbxd"))) {
      // insertBrowseHistory is a suspend function, so it is called with the continuation
      // runBlocking supplies, blocking the test thread until the insert is done.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertBrowseHistory(history, c));
    }
    awaitRows(fragment.adapter, 2);
    assertEquals("No.20", fragment.adapter.label.invoke(fragment.adapter.data.get(0)));
  }

  @Test
  public void postHistoryReachesTheListScreen() throws Exception {
    HistoryListFragment fragment = new HistoryListFragment();
    activity.navigate(fragment);
    shadowOf(Looper.getMainLooper()).idle();
    PostHistoryDao dao = (PostHistoryDao) fragment.viewModel.dao;
    // Both inserts run inside one transaction on a separate thread, which is joined before
    // waiting. The raw SQL fills every column positionally; id 2 has the later time, so its row,
    // No.102, leads.
    Thread writer = new Thread(() -> dao.database.runInTransaction(() -> {
      for (String id : asList("1", "2")) {
        dao.database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO PostHistory VALUES (?, 0, ?, '4', 1, 'c', ?, '', '', 'nmbxd', ?)",
            new Object[] {id, "10" + id, "reply " + id, "2024-05-01T12:00:0" + id});
      }
    }));
    writer.start();
    writer.join();
    awaitRows(fragment.adapter, 2);
    assertEquals("No.102  reply 2", fragment.adapter.label.invoke(fragment.adapter.data.get(0)));
    row(fragment.requireView().findViewById(R.id.recyclerView), 0).performClick();
    settle();
    assertEquals("102", shown().requireArguments().getString(CommentsFragment.ARG_ID));
  }

  /**
   * Polls up to 200 times at about 10 ms, idling the main looper each round so results posted to
   * it reach the adapter. It then asserts the final count, so a timeout fails with the count
   * actually reached.
   */
  private static void awaitRows(RowAdapter adapter, int count) throws InterruptedException {
    for (int i = 0; i < 200 && adapter.getItemCount() != count; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(count, adapter.getItemCount());
  }
}
