/*
 * Exercises the reply popup and the forum drawer from the main screen against ServerAppTest's
 * server. reply opens thread 50000001, taps the comment button on its first reply and types into
 * the popup. The tests then add a sticker or a doodle and send, checking what the form clears,
 * what reaches the server's thread, and what the history screen lists. The drawer test picks a
 * timeline by its row text, then checks the selected forum id and that the drawer is closed and
 * released.
 */
package com.sytaren.dawnislandk.screens.widgets.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.history.HistoryListFragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.ServerAppTest;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;
import com.sytaren.dawnislandk.screens.widgets.DoodleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The reply form and the forum drawer, from the main screen by taps, against the stubs/ server. */
public class PopupsTest extends ServerAppTest {
    /** Taps thread 50000001 on the main screen, then Reply on its first reply; types text. */
    private PostPopup reply(String text) throws Exception {
        CommentsFragment thread = openFirstThread();
        // The sent text below begins with >>No.50000010, so this tap puts that reply's reference
        // into the form ahead of the typed text.
        row(thread.requireView().findViewById(R.id.commentList), 0).findViewById(R.id.comment).performClick();
        PostPopup popup = thread.postPopupLazy.getValue();
        // append keeps what the form already holds, such as the reply reference.
        popup.contentLayout.getEditText().append(text);
        return popup;
    }

    @Test
    public void aReplyFromAThreadReachesTheServerClearsTheFormAndShowsInThePostHistory() throws Exception {
        PostPopup popup = reply("see you");
        // A sticker is chosen before sending; sendWithoutAStickerSendsNothing shows that without
        // one nothing reaches the server.
        sticker(popup);
        popup.findViewById(R.id.postSend).performClick();
        // The content and the sticker choice clear on send, before the server answers.
        assertEquals("", popup.getContent());
        assertEquals(-1, ((MaterialButtonToggleGroup) popup.findViewById(R.id.luweiStickerToggle)).getCheckedButtonId());
        // The sent sticker is placed first in recentStickers.
        assertEquals("reed-wave", DawnApp.preferences.recentStickers.get(0).name);
        await(() -> {
            try {
                // The expected text joins lines with a literal backslash-n, which is how the line
                // breaks appear in the text thread() returns.
                return thread().contains(">>No.50000010\\nsee you\\nreed-wave");
            } catch (Exception e) {
                // thread() can throw checked exceptions, which a BooleanSupplier cannot, so they
                // are rethrown as an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });

        tapMenu(R.string.title_history);
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // page(1) may be null until the pager creates that fragment, so it is checked before its
        // adapter is read.
        await(() -> page(1) != null && this.<HistoryListFragment>page(1).adapter.getItemCount() == 1);
        // The history row is the thread number, two spaces, then the content with real newlines.
        assertEquals("No.50000001  >>No.50000010\nsee you\nreed-wave",
                ((TextView) row(this.<HistoryListFragment>page(1).requireView().findViewById(R.id.recyclerView), 0)).getText().toString());
    }

    @Test
    public void sendWithoutAStickerSendsNothing() throws Exception {
        String before = thread();
        PostPopup popup = reply("hello");
        popup.findViewById(R.id.postSend).performClick();
        // Reading the event consumes it, and its value after this send is false.
        assertFalse(activity.getSharedViewModel().openConfirmDialogFlag.getValue().getContentIfNotHandled());
        assertEquals("", popup.getContent());
        // There is no condition to wait for, so a fixed pause lets any request land before the
        // thread is compared with its earlier text.
        Thread.sleep(200);
        assertEquals(before, thread());
    }

    @Test
    public void theDoodleComesBackToTheFormUntilSent() throws Exception {
        PostPopup popup = reply("look");
        popup.findViewById(R.id.postDoodle).performClick();
        // Robolectric only records the started-for-result intent, so the test builds
        // DoodleActivity from that same intent itself.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, started.intent).setup().get();
        settle();
        DoodleView canvas = doodle.binding.doodleView;
        long t = SystemClock.uptimeMillis();
        // One stroke from 10,10 to 40,40 gives the canvas something to save.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 40, 0));
        doodle.binding.doneButton.performClick();
        // Done may finish the activity later, so the test waits on isFinishing before reading the
        // result.
        await(doodle::isFinishing);
        // The doodle's result code and intent are handed back to the activity that started it, as
        // the system would do.
        shadowOf(activity).receiveResult(started.intent, shadowOf(doodle).getResultCode(), shadowOf(doodle).getResultIntent());

        assertEquals(View.VISIBLE, popup.addedImageFrame.getVisibility());
        assertNotNull(((ImageView) popup.findViewById(R.id.addedImageView)).getDrawable());
        // The attached image is shown with its preview, and its file name ends in doodle.png.
        assertTrue(popup.addedImageFileName.endsWith("doodle.png"));
        sticker(popup);
        popup.findViewById(R.id.postSend).performClick();
        // Sending clears the attached image's frame and its file name.
        assertEquals(View.GONE, popup.addedImageFrame.getVisibility());
        assertNull(popup.addedImageFileName);
    }

    @Test
    public void timelineChosenInDrawerSelectsItsForumAndCloses() throws Exception {
        // Opening the drawer sets activity.drawerPopup to a ForumDrawerPopup.
        shadowOf(activity).clickMenuItem(R.id.openDrawer);
        ForumDrawerPopup drawer = activity.drawerPopup;
        ViewGroup list = drawer.findViewById(R.id.forumList);
        // The drawer list fills asynchronously, so the test waits until drawerRow finds a row with
        // the text Hobbies.
        await(() -> drawerRow(list, "Hobbies") != null);
        TextView hobbies = drawerRow(list, "Hobbies");
        hobbies.performClick();
        // Choosing Hobbies sets the shared selected forum id to -2.
        assertEquals("-2", activity.getSharedViewModel().selectedForumId.getValue());
        assertFalse(drawer.isShowing());
        // Closing also clears the activity's drawerPopup field.
        assertNull(activity.drawerPopup);
    }
}
