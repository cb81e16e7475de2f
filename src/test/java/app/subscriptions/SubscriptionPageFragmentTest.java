package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
}
