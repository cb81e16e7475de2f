package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.model.Feed;
import app.model.FeedWithPost;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.sytaren.dawnislandk.R;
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
  public void thePageLoadsTheStoredFeedsWhenItOpensAndAfterAPull() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(activity).clickMenuItem(R.string.title_subscriptions);
    shadowOf(Looper.getMainLooper()).idle();
    SubscriptionPageFragment fragment = (SubscriptionPageFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(0);
    LocalDateTime time = LocalDateTime.of(2024, 5, 1, 12, 0);
    List<Feed> feeds = Arrays.asList(new Feed(1, 1, "10", "", "nmbxd", time), new Feed(2, 1, "20", "", "nmbxd", time));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fragment.viewModel.feedDao().insertFeeds(feeds, c));
    List<List<FeedWithPost>> loaded = new ArrayList<>();
    fragment.viewModel.feeds.observeForever(loaded::add);
    await(() -> loaded.size() > 0 && loaded.get(0).size() == 2);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();

    int before = loaded.size();
    fragment.binding.refreshAndRv.refreshLayout.autoRefresh(0, false);
    await(() -> loaded.size() > before);
    assertEquals(2, loaded.get(before).size());
    assertFalse(fragment.binding.refreshAndRv.refreshLayout.isRefreshing());
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(done.getAsBoolean());
  }
}
