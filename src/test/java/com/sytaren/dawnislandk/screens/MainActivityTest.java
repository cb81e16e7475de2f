/*
 * Drives MainActivity as a user would, through the helpers of ServerAppTest, against the stub
 * server's first timeline. Rows are read through row(), which lays the list out first. Loading
 * happens off the main thread, so the tests wait with await(). Navigation checks tap a menu item
 * or button, settle the main looper and check the fragment in the container. They then press back
 * and expect the screen they came from.
 */
package com.sytaren.dawnislandk.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.history.HistoryPagerFragment;
import com.sytaren.dawnislandk.screens.notification.NotificationFragment;
import com.sytaren.dawnislandk.screens.posts.PostsFragment;
import com.sytaren.dawnislandk.screens.profile.AboutFragment;
import com.sytaren.dawnislandk.screens.profile.CommonForumsFragment;
import com.sytaren.dawnislandk.screens.profile.CommonPostsFragment;
import com.sytaren.dawnislandk.screens.profile.CustomSettingFragment;
import com.sytaren.dawnislandk.screens.profile.EmojiSettingFragment;
import com.sytaren.dawnislandk.screens.profile.ProfileFragment;
import com.sytaren.dawnislandk.screens.search.SearchFragment;
import com.sytaren.dawnislandk.screens.subscriptions.SubscriptionPagerFragment;

import org.junit.Test;

/** The main screen as a user meets it, against the stubs/ server. */
public class MainActivityTest extends ServerAppTest {
  @Test
  public void startListsTheFirstTimelinesThreadsFromEveryForum() throws Exception {
    // The first timeline holds five threads. Its first row is thread 50000001 with three replies.
    await(() -> rows().getAdapter().getItemCount() == 5);
    assertEquals("No.50000001", text(row(rows(), 0), R.id.refId));
    assertEquals("Good morning, everyone", text(row(rows(), 0), R.id.content));
    assertEquals("Replies: 3", text(row(rows(), 0), R.id.replyCount));
  }

  @Test
  public void aForumChosenInTheDrawerListsItsThreads() throws Exception {
    // The drawer's forum list loads asynchronously, so the test waits for the Jokes row. drawerRow
    // only returns a row that has a click listener.
    tapMenu(R.id.openDrawer);
    ViewGroup drawer = activity.drawerPopup.findViewById(R.id.forumList);
    await(() -> drawerRow(drawer, "Jokes") != null);
    drawerRow(drawer, "Jokes").performClick();
    // Jokes holds a single thread, 50000004.
    await(() -> rows().getAdapter().getItemCount() == 1);
    assertEquals("No.50000004", text(row(rows(), 0), R.id.refId));
  }

  @Test
  public void aThreadOpensItsRepliesAndBackReturns() throws Exception {
    CommentsFragment thread = openFirstThread();
    // The thread screen's view model carries the tapped thread's id. Back then pops that screen,
    // and PostsFragment shows again.
    assertEquals("50000001", thread.viewModel.currentPostId);
    activity.onBackPressed();
    settle();
    assertTrue(shown() instanceof PostsFragment);
  }

  @Test
  public void theMenuAndTheProfileOpenEveryScreenAndBackReturns() {
    // Parallel arrays: the menu item at index i must open the screen class at the same index, so
    // both arrays change together.
    int[] items = {R.string.title_search, R.string.title_subscriptions, R.string.title_history, R.string.title_notifications};
    Class<?>[] screens = {SearchFragment.class, SubscriptionPagerFragment.class, HistoryPagerFragment.class, NotificationFragment.class};
    for (int i = 0; i < items.length; i++) {
      tapMenu(items[i]);
      assertEquals(screens[i], shown().getClass());
      activity.onBackPressed();
      settle();
      assertTrue(shown() instanceof PostsFragment);
    }
    // The profile stays open through the second loop. Each of its buttons opens one entry screen,
    // and back returns to the profile rather than the timeline.
    tapMenu(R.string.title_profile);
    int[] buttons = {R.id.openCommonForums, R.id.openCommonPosts, R.id.openCustomSetting, R.id.openEmojiSetting, R.id.openAbout};
    Class<?>[] entries = {CommonForumsFragment.class, CommonPostsFragment.class, CustomSettingFragment.class, EmojiSettingFragment.class, AboutFragment.class};
    for (int i = 0; i < buttons.length; i++) {
      activity.findViewById(buttons[i]).performClick();
      settle();
      assertEquals(entries[i], shown().getClass());
      activity.onBackPressed();
      settle();
      assertTrue(shown() instanceof ProfileFragment);
    }
  }

  @Test
  public void theCommentRowsButtonsShowTheirWholeTextInTheScreensWidth() throws Exception {
    RecyclerView list = openFirstThread().requireView().findViewById(R.id.commentList);
    // Measured at the real display width instead of the fixed 1000 pixels row() uses, so the
    // buttons get the width a device would give them.
    int width = activity.getResources().getDisplayMetrics().widthPixels;
    list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, width, 3000);
    for (int id : new int[] {R.id.comment, R.id.copyContent, R.id.copyId, R.id.report}) {
      Button button = list.getChildAt(0).findViewById(id);
      // The label must fit the space inside the button's padding, so text that would wrap or be
      // cut fails. The label must also not be drawn in white.
      assertTrue(button.getPaint().measureText(button.getText().toString()) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
      assertNotEquals(Color.WHITE, button.getCurrentTextColor());
    }
  }

  /**
   * Looks up R.id.recyclerView in whatever screen is in front, so it only gives a list while a
   * screen with that id is shown.
   */
  private RecyclerView rows() {
    return shown().requireView().findViewById(R.id.recyclerView);
  }


  /**
   * Throws ClassCastException if the id names a view that is not a TextView.
   */
  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
