/*
 * Base for tests that run the whole app against a local ForumServer. The server starts once per
 * class, and its address goes into a system property before any activity is built. Each test then
 * gets a fresh MainActivity. After each test, the server is replaced by a new one on the same
 * port, built from the same data file. settle runs queued main-thread work, await polls while
 * settling, and row lays a list out before reading a child.
 */
package com.sytaren.dawnislandk.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ServiceFactory;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.posts.PostsFragment;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import forumserver.ForumServer;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app started from MainActivity against the stubs/ forum server, driven by taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerAppTest {
  /**
   * Static because the class-level start and stop methods are static. restartServer swaps it for a
   * new instance after every test.
   */
  private static ForumServer server;
  protected MainActivity activity;

  /** Before the app starts, so that its API points at the server. */
  @BeforeClass
  public static void startServer() {
    server = new ForumServer();
    System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    // Cleared so that classes run later in the same JVM do not inherit this server's address.
    System.clearProperty(ServiceFactory.BASE_URL_PROPERTY);
    server.stop();
  }

  @Before
  public void start() {
    // setup() takes the activity through create, start and resume, so its first screen is already
    // in the container when a test begins.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** A fresh server at the same address, so that no test sees another's replies. */
  @After
  public void restartServer() {
    server.stop();
    // Stopping first frees the port. Reusing it keeps the address already stored in the system
    // property valid for the next test's activity.
    server = new ForumServer(new File(ForumServer.DATA_FILE), URI.create(server.getBaseUrl()).getPort());
  }

  /** Taps the action bar's item, then lets the app settle. */
  public void tapMenu(int item) {
    // The shadow calls the activity's menu handling directly, without drawing the action bar.
    shadowOf(activity).clickMenuItem(item);
    settle();
  }

  /** The screen in MainActivity's container. */
  public Fragment shown() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /** Taps the main screen's first thread (50000001); its replies' screen once they show. */
  public CommentsFragment openFirstThread() throws InterruptedException {
    PostsFragment posts = (PostsFragment) shown();
    // Waits for the timeline before tapping its first row. The thread screen is then expected to
    // list exactly three replies.
    await(() -> posts.adapter.getItemCount() > 0);
    row(posts.requireView().findViewById(R.id.recyclerView), 0).performClick();
    settle();
    CommentsFragment thread = (CommentsFragment) shown();
    await(() -> thread.mAdapter.getItemCount() == 3);
    return thread;
  }

  /** The pager screen's page at position once it is made, else null. */
  public <T extends Fragment> T page(int position) {
    // Finds the page by the tag "f" + position among the shown screen's child fragments. The cast
    // is unchecked, so a wrong T fails only where the caller uses the result.
    return (T) shown().getChildFragmentManager().findFragmentByTag("f" + position);
  }

  /** Waits up to ten seconds for done. */
  protected static void await(BooleanSupplier done) throws InterruptedException {
    // 500 tries of 20 ms give the ten seconds. Main-looper work runs between tries so that results
    // posted from background threads get delivered. If done never holds, the final assertTrue
    // fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      settle();
    }
    assertTrue(done.getAsBoolean());
  }

  protected static void settle() {
    // Runs the tasks queued on the main looper, but does not wait for background threads.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The row at position of the list, laid out. */
  protected static View row(RecyclerView list, int position) {
    // Fixed bounds of 1000 by 3000 pixels make the RecyclerView create its children. getChildAt
    // then gives the child at that index, which matches the adapter position only while the list
    // is scrolled to the top.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 3000);
    return list.getChildAt(position);
  }

  /** The dialog shown last, once its positive button is tapped. */
  protected static MaterialDialog submitDialog() {
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    // Takes only the most recent dialog, so it must be called right after the wanted dialog
    // appears.
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    settle();
    return dialog;
  }

  /** The drawer's row of that name that a tap selects, once listed, else null. */
  protected static TextView drawerRow(ViewGroup list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView row = (TextView) list.getChildAt(i);
      if (row.getText().toString().equals(name) && row.hasOnClickListeners()) {
        return row;
      }
    }
    return null;
  }

  /** Checks the reply form's second sticker. */
  protected static void sticker(PostPopup popup) {
    MaterialButtonToggleGroup stickers = popup.findViewById(R.id.luweiStickerToggle);
    // Checks by the child's id, so the order of stickers in the form's layout decides which one is
    // chosen.
    stickers.check(stickers.getChildAt(1).getId());
  }

  /** Thread 50000001's first page as the server answers it now. */
  protected String thread() throws Exception {
    // Goes through the app's own API service, so it reaches whichever server is current. The body
    // is read whole into a string.
    return activity.getSharedViewModel().apiRepository.service.getThread("50000001", 1, "").execute().body().string();
  }
}
