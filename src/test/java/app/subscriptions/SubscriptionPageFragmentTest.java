/*
 * Exercises the subscriptions page against ServerAppTest's server and database. The first test
 * subscribes from an open thread, waits for the stored row, then checks the page's row text and
 * that tapping it opens that thread. The second shows that switching the view model's domain to
 * tnmb empties the list down to a footer. The third inserts two rows and checks that
 * pull-to-refresh swaps in a new list.
 */
package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sytaren.dawnislandk.data.local.entity.Feed;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.dao.FeedDao;
import app.model.FeedWithPost;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.ServerAppTest;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;

import org.junit.Test;

public class SubscriptionPageFragmentTest extends ServerAppTest {
  @Test
  public void subscribeOnAThreadListsItOnTheSubscriptionsPageWhoseRowOpensIt() throws Exception {
    // Opens the first thread in the list through ServerAppTest.
    CommentsFragment thread = openFirstThread();
    tapMenu(R.string.subscribe);
    // Stored before the screen (and its view model's scope) goes.
    LiveData<List<FeedWithPost>> stored = ((FeedDao) thread.viewModel.repository.daos[4]).getFeedPage("nmbxd", 1);
    // An empty observer keeps the LiveData active, so the query runs and the value below gets
    // filled.
    stored.observeForever(rows -> { });
    await(() -> stored.getValue() != null && stored.getValue().size() == 1);
    tapMenu(R.string.title_subscriptions);
    // Both the page and its one row must exist before the row is read.
    await(() -> page(0) != null && this.<SubscriptionPageFragment>page(0).adapter.getItemCount() == 1);
    View row = row(this.<SubscriptionPageFragment>page(0).binding.refreshAndRv.recyclerView, 0);
    // A row shows No. and the id, two spaces, then the thread's opening text.
    assertEquals("No.50000001  Good morning, everyone", ((TextView) row).getText().toString());
    row.performClick();
    // Lets the navigation from the click run before the shown fragment is checked.
    settle();
    assertEquals("50000001", shown().requireArguments().getString(CommentsFragment.ARG_ID));
  }

  @Test
  public void theTnmbDomainEmptiesTheFeedAndShowsTheNoMoreDataFooter() {
    SubscriptionPageFragment fragment = new SubscriptionPageFragment();
    activity.navigate(fragment);
    // Idling the main looper runs the fragment's setup, after which no footer is shown yet.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(fragment.adapter.footerView);

    fragment.viewModel.domain.setValue("tnmb");

    assertEquals(0, fragment.adapter.data.size());
    // The one remaining item is the footer.
    assertEquals(1, fragment.adapter.getItemCount());
    assertEquals("No more data", ((TextView) fragment.adapter.footerView).getText().toString());
  }

  @Test
  public void pullToRefreshReloadsThePageShown() throws Exception {
    tapMenu(R.string.title_subscriptions);
    await(() -> page(0) != null);
    SubscriptionPageFragment fragment = page(0);
    LocalDateTime time = LocalDateTime.of(2024, 5, 1, 12, 0);
    List<Feed> feeds = Arrays.asList(new Feed(1, 1, "10", "", "nmbxd", time), new Feed(2, 1, "20", "", "nmbxd", time));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fragment.viewModel.feedDao().insertFeeds(feeds, c));
    await(() -> fragment.adapter.getItemCount() == 2);
    // Waits, then settles, so work after the first load has finished before the list reference is
    // kept.
    Thread.sleep(200);
    settle();

    // Refresh is detected by identity: a reload puts a new list object into the adapter.
    List<Object> shown = fragment.adapter.data;
    // Starts a refresh from code, as a pull would.
    fragment.binding.refreshAndRv.refreshLayout.autoRefresh(0, false);
    await(() -> fragment.adapter.data != shown);
    assertEquals(2, fragment.adapter.getItemCount());
    // The refresh indicator must be stopped once the reload lands.
    assertFalse(fragment.binding.refreshAndRv.refreshLayout.isRefreshing());
  }
}
