package com.sytaren.dawnislandk.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ServiceFactory;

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

import forumserver.ForumServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen as a user meets it, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static ForumServer server;
  private MainActivity activity;

  @BeforeClass
  public static void startServer() {
    server = new ForumServer();
    System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    System.clearProperty(ServiceFactory.BASE_URL_PROPERTY);
    server.stop();
  }

  @Before
  public void start() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    await(() -> rows().getChildCount() > 0);
  }

  @Test
  public void startListsTheFirstTimelinesThreadsFromEveryForum() {
    RecyclerView list = rows();
    assertEquals(5, list.getAdapter().getItemCount());
    assertEquals("No.50000001", text(list.getChildAt(0), R.id.refId));
    assertEquals("Good morning, everyone", text(list.getChildAt(0), R.id.content));
    assertEquals("3 replies", text(list.getChildAt(0), R.id.replyCount));
  }

  @Test
  public void aForumChosenInTheDrawerListsItsThreads() throws Exception {
    shadowOf(activity).clickMenuItem(R.id.openDrawer);
    ViewGroup drawer = activity.drawerPopup.findViewById(R.id.forumList);
    await(() -> row(drawer, "Jokes") != null);
    row(drawer, "Jokes").performClick();
    await(() -> rows().getAdapter().getItemCount() == 1);
    assertEquals("No.50000004", text(rows().getChildAt(0), R.id.refId));
  }

  @Test
  public void aThreadOpensItsRepliesAndIsRecordedInTheHistory() throws Exception {
    rows().getChildAt(0).performClick();
    idle();
    CommentsFragment comments = (CommentsFragment) shown();
    await(() -> comments.mAdapter.getItemCount() == 3);
    shadowOf(activity).clickMenuItem(R.string.title_history);
    idle();
    await(() -> {
      RecyclerView history = activity.findViewById(R.id.recyclerView);
      return history != null && history.getChildCount() == 1
          && ((TextView) history.getChildAt(0)).getText().toString().startsWith("No.50000001");
    });
    activity.onBackPressed();
    activity.onBackPressed();
    idle();
    assertTrue(shown() instanceof PostsFragment);
  }

  @Test
  public void theMenuAndTheProfileOpenEveryScreenAndBackReturns() {
    int[] items = {R.string.title_search, R.string.title_subscriptions, R.string.title_history, R.string.title_notifications};
    Class<?>[] screens = {SearchFragment.class, SubscriptionPagerFragment.class, HistoryPagerFragment.class, NotificationFragment.class};
    for (int i = 0; i < items.length; i++) {
      shadowOf(activity).clickMenuItem(items[i]);
      idle();
      assertEquals(screens[i], shown().getClass());
      activity.onBackPressed();
      idle();
      assertTrue(shown() instanceof PostsFragment);
    }
    shadowOf(activity).clickMenuItem(R.string.title_profile);
    idle();
    int[] buttons = {R.id.openCommonForums, R.id.openCommonPosts, R.id.openCustomSetting, R.id.openEmojiSetting, R.id.openAbout};
    Class<?>[] entries = {CommonForumsFragment.class, CommonPostsFragment.class, CustomSettingFragment.class, EmojiSettingFragment.class, AboutFragment.class};
    for (int i = 0; i < buttons.length; i++) {
      activity.findViewById(buttons[i]).performClick();
      idle();
      assertEquals(entries[i], shown().getClass());
      activity.onBackPressed();
      idle();
      assertTrue(shown() instanceof ProfileFragment);
    }
  }

  @Test
  public void theCommentRowsButtonsShowTheirWholeTextInTheScreensWidth() throws Exception {
    rows().getChildAt(0).performClick();
    idle();
    CommentsFragment comments = (CommentsFragment) shown();
    await(() -> comments.mAdapter.getItemCount() == 3);
    RecyclerView list = comments.requireView().findViewById(R.id.commentList);
    int width = activity.getResources().getDisplayMetrics().widthPixels;
    list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, width, 3000);
    for (int id : new int[] {R.id.comment, R.id.copyContent, R.id.copyId, R.id.report}) {
      Button button = list.getChildAt(0).findViewById(id);
      assertTrue(button.getPaint().measureText(button.getText().toString()) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
      assertNotEquals(Color.WHITE, button.getCurrentTextColor());
    }
  }

  private RecyclerView rows() {
    return shown().requireView().findViewById(R.id.recyclerView);
  }

  private Fragment shown() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private static TextView row(ViewGroup list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView row = (TextView) list.getChildAt(i);
      if (row.getText().toString().equals(name) && row.hasOnClickListeners()) {
        return row;
      }
    }
    return null;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      idle();
    }
    assertTrue(condition.getAsBoolean());
  }
}
