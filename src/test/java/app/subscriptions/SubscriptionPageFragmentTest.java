package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.model.Feed;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.sytaren.dawnislandk.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPageFragmentTest {
  @Test
  public void theTnmbDomainEmptiesTheFeedAndShowsTheNoMoreDataFooter() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SubscriptionPageFragment fragment = new SubscriptionPageFragment();
    activity.navigate(fragment);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(fragment.adapter.footerView);

    fragment.viewModel.domain.setValue("tnmb");

    assertEquals(0, fragment.adapter.data.size());
    assertEquals(1, fragment.adapter.getItemCount());
    assertEquals("No more data", ((TextView) fragment.adapter.footerView).getText().toString());
  }

  @Test
  public void pullToRefreshReloadsThePageOnShow() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SubscriptionPageFragment fragment = new SubscriptionPageFragment();
    activity.navigate(fragment);
    shadowOf(Looper.getMainLooper()).idle();
    LocalDateTime time = LocalDateTime.of(2024, 5, 1, 12, 0);
    List<Feed> feeds = Arrays.asList(new Feed(1, 1, "10", "", "nmbxd", time), new Feed(2, 1, "20", "", "nmbxd", time));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fragment.viewModel.feedDao().insertFeeds(feeds, c));
    fragment.viewModel.page = 1;
    fragment.viewModel.feeds.observeForever(rows -> { });

    fragment.binding.refreshAndRv.refreshLayout.autoRefresh(0, false);

    for (int i = 0; i < 100 && (fragment.viewModel.feeds.getValue() == null || fragment.viewModel.feeds.getValue().size() < 2); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertEquals(2, fragment.viewModel.feeds.getValue().size());
    assertFalse(fragment.binding.refreshAndRv.refreshLayout.isRefreshing());
  }
}
