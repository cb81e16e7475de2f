/*
 * Tests NotificationFragment on its own inside a fresh MainActivity, with no forum server, reading
 * notifications from the app's local database. The first test inserts rows through the view
 * model's DAO inside runBlocking. It then alternates short sleeps with main-looper runs until the
 * adapter catches up. The second test checks that typed text is stored as the query, and that only
 * a changed query replaces the view model's source.
 */
package com.sytaren.dawnislandk.screens.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Notification;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.time.LocalDateTime;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
  private NotificationFragment fragment;

  @Before
  public void openScreen() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    fragment = new NotificationFragment();
    activity.navigate(fragment);
    // Run after navigate so that the fragment's view exists before any test looks it up.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listsStoredNotificationsNewestFirst() throws Exception {
    settle();
    // No notification is stored when a test begins, so the list starts empty.
    assertEquals(0, fragment.adapter.getItemCount());

    LocalDateTime now = LocalDateTime.now();
    // Inserted older first, so the order shown must come from the query. 100 is an hour older than
    // 200, so 200 must head the list.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
        fragment.viewModel.notificationDao.insertNotifications(Arrays.asList(
            new Notification("100", "4", 2, "two new replies", false, "nmbxd", now.minusHours(1)),
            new Notification("200", "4", 1, "one new reply", false, "nmbxd", now)), continuation));
    // Up to 100 rounds of at least 20 ms each. The assertion after the loop fails if the rows have
    // not arrived by then.
    for (int i = 0; i < 100 && fragment.adapter.getItemCount() < 2; i++) {
      settle();
    }

    RecyclerView list = fragment.requireView().findViewById(R.id.notificationList);
    assertEquals(2, list.getAdapter().getItemCount());
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    // Each row is a single TextView: "No.", the id, two spaces, then the message.
    assertEquals("No.200  one new reply", ((TextView) list.getChildAt(0)).getText().toString());
    assertEquals("No.100  two new replies", ((TextView) list.getChildAt(1)).getText().toString());
  }

  @Test
  public void typingAQueryKeepsItAndReloads() {
    LiveData first = fragment.viewModel.source;
    EditText search = fragment.requireView().findViewById(R.id.search);

    // Setting the text updates the query and the source at once, with no looper run in between.
    search.setText("reply");
    assertEquals("reply", fragment.viewModel.query);
    LiveData second = fragment.viewModel.source;
    assertNotSame(first, second);

    // The same text again must keep the existing source, so an unchanged query does not reload.
    search.setText("reply");
    assertSame(second, fragment.viewModel.source);
  }

  /** Lets Room's query thread run and its result reach the main thread. */
  private static void settle() throws InterruptedException {
    // One round only; callers loop when a single round is not enough.
    Thread.sleep(20);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
