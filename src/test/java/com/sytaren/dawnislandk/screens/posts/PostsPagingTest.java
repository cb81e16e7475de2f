/*
 * Drives the main screen's thread list against a local ForumServer whose data holds 21 extra
 * threads, and checks that reaching the list's end loads the next page and that paging stops once
 * a page comes back empty. Class setup writes the enlarged data to a temp file, starts the server
 * and points ServiceFactory at it through a system property. Class teardown clears that property
 * and stops the server. The test alternates scrollToEnd, which lays the RecyclerView out at a
 * fixed size so it has rows to scroll, with await, which polls a condition while draining the main
 * looper.
 */
package com.sytaren.dawnislandk.screens.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ServiceFactory;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;

import forumserver.ForumServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main list's pages: scrolling to the end adds the next page, until one comes back empty. */
@RunWith(RobolectricTestRunner.class)
public class PostsPagingTest {
  /**
   * Started once in startServer and stopped in stopServer, so every test in the class sees the
   * same data.
   */
  private static ForumServer server;

  /** The stubs/ data with 21 more threads, so that the timeline has two pages (20 and 6). */
  @BeforeClass
  public static void startServer() throws Exception {
    // The stock data is read as text so that extra threads can be spliced in by string
    // replacement, without parsing JSON.
    String data = new String(Files.readAllBytes(new File(ForumServer.DATA_FILE).toPath()));
    // The builder starts with the same array opener it replaces, so the opener survives and the
    // new threads come before the existing ones. Each entry ends in a comma, so the stock array
    // must hold at least one thread after its opener.
    StringBuilder threads = new StringBuilder("\"threads\": [");
    for (int i = 0; i < 21; i++) {
      // The id is "6000000" followed by i as is, so i = 0 gives 60000000 and i = 12 gives
      // 600000012. All 21 ids are distinct.
      threads.append("{\"id\": \"6000000").append(i).append("\", \"fid\": \"31\", \"img\": \"\", \"ext\": \"\", \"now\": \"2026-12-04 10:00:00\", \"userHash\": \"u\", \"name\": \"\", \"email\": \"\", \"title\": \"\", \"content\": \"more\", \"sage\": \"0\", \"admin\": \"0\", \"status\": \"n\"},");
    }
    // Writing to a temp file leaves the stock data file untouched, and deleteOnExit removes the
    // temp file when the JVM ends.
    File file = File.createTempFile("forum-data", ".json");
    file.deleteOnExit();
    Files.write(file.toPath(), data.replace("\"threads\": [", threads.toString()).getBytes());
    server = new ForumServer(file, 0);
    // This is set before any test builds MainActivity, and stopServer clears it so later test
    // classes do not see this server's address.
    System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    // The property is cleared before the server stops.
    System.clearProperty(ServiceFactory.BASE_URL_PROPERTY);
    server.stop();
  }

  @Test
  public void theListsEndLoadsTheNextPageUntilAnEmptyOne() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PostsFragment posts = (PostsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    RecyclerView list = posts.requireView().findViewById(R.id.recyclerView);
    // 20 rows is the first page of the 26 threads, and the rows arrive asynchronously, hence the
    // wait.
    await(() -> posts.adapter.getItemCount() == 20);
    scrollToEnd(list);
    // The second page adds the remaining 6, giving 26 rows, and the page counter moves to 2.
    await(() -> posts.adapter.getItemCount() == 26);
    assertEquals(2, posts.viewModel.page);
    scrollToEnd(list);
    // A further scroll fetches an empty page, which sets lastPageReached without adding rows.
    await(() -> posts.viewModel.lastPageReached);
    assertEquals(26, posts.adapter.getItemCount());
    // A null message means no text was posted while the empty page was handled.
    assertNull(posts.viewModel.message.getValue());
  }

  /**
   * The explicit measure and layout give the list a size and child views. scrollToPosition only
   * records a target, and the second layout pass applies it so the last rows get bound.
   */
  private static void scrollToEnd(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 320, 480);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    list.layout(0, 0, 320, 480);
  }

  /**
   * Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each time so
   * that results posted from other threads are delivered. The last assert makes a timeout fail the
   * test.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
