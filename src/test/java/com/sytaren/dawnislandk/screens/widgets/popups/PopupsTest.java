package com.sytaren.dawnislandk.screens.widgets.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.history.HistoryListFragment;
import app.net.ServiceFactory;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;
import com.sytaren.dawnislandk.screens.widgets.DoodleView;

import forumserver.ForumServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The reply form and the forum drawer, from the main screen by taps, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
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
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The laid-out row of the list whose view textId reads text, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps thread 50000001 on the main screen, then Reply on its first reply; types text. */
    private PostPopup reply(String text) throws Exception {
        RecyclerView threads = activity.findViewById(R.id.recyclerView);
        await(() -> row(threads, R.id.refId, "No.50000001") != null);
        row(threads, R.id.refId, "No.50000001").performClick();
        await(() -> shown() instanceof CommentsFragment && ((CommentsFragment) shown()).mAdapter != null
                && ((CommentsFragment) shown()).mAdapter.getItemCount() >= 3);
        CommentsFragment thread = (CommentsFragment) shown();
        row(thread.requireView().findViewById(R.id.commentList), R.id.refId, "No.50000010").findViewById(R.id.comment).performClick();
        PostPopup popup = thread.postPopupLazy.getValue();
        popup.contentLayout.getEditText().append(text);
        return popup;
    }

    private static void sticker(PostPopup popup) {
        MaterialButtonToggleGroup stickers = popup.findViewById(R.id.luweiStickerToggle);
        stickers.check(stickers.getChildAt(1).getId());
    }

    private static String thread() throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/thread/50000001?page=1").build())
                .execute().body().string();
    }

    @Test
    public void aReplyFromAThreadReachesTheServerClearsTheFormAndShowsInThePostHistory() throws Exception {
        PostPopup popup = reply("see you");
        sticker(popup);
        popup.findViewById(R.id.postSend).performClick();
        assertEquals("", popup.getContent());
        assertEquals(-1, ((MaterialButtonToggleGroup) popup.findViewById(R.id.luweiStickerToggle)).getCheckedButtonId());
        assertEquals("reed-wave", DawnApp.store.recentStickers.get(0).name);
        await(() -> {
            try {
                return thread().contains(">>No.50000010\\nsee you\\nreed-wave");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        shadowOf(activity).clickMenuItem(R.string.title_history);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        await(() -> historyRows() != null && historyRows().getChildCount() == 1);
        assertEquals("No.50000001  >>No.50000010\nsee you\nreed-wave", ((TextView) historyRows().getChildAt(0)).getText().toString());
    }

    /** The post-history page's laid-out list, once the pager has made it. */
    private RecyclerView historyRows() {
        for (Fragment page : shown().getChildFragmentManager().getFragments()) {
            if (page instanceof HistoryListFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.recyclerView);
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 3000);
                return list;
            }
        }
        return null;
    }

    @Test
    public void sendWithoutAStickerSendsNothing() throws Exception {
        String before = thread();
        PostPopup popup = reply("hello");
        popup.findViewById(R.id.postSend).performClick();
        assertFalse(activity.getSharedViewModel().openConfirmDialogFlag.getValue().getContentIfNotHandled());
        assertEquals("", popup.getContent());
        Thread.sleep(200);
        assertEquals(before, thread());
    }

    @Test
    public void theDoodleComesBackToTheFormUntilSent() throws Exception {
        PostPopup popup = reply("look");
        popup.findViewById(R.id.postDoodle).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DoodleView canvas = doodle.binding.doodleView;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 40, 0));
        doodle.binding.doneButton.performClick();
        await(doodle::isFinishing);
        shadowOf(activity).receiveResult(started.intent, shadowOf(doodle).getResultCode(), shadowOf(doodle).getResultIntent());

        assertEquals(View.VISIBLE, popup.addedImageFrame.getVisibility());
        assertNotNull(((ImageView) popup.findViewById(R.id.addedImageView)).getDrawable());
        assertTrue(popup.addedImageFileName.endsWith("doodle.png"));
        sticker(popup);
        popup.findViewById(R.id.postSend).performClick();
        assertEquals(View.GONE, popup.addedImageFrame.getVisibility());
        assertNull(popup.addedImageFileName);
    }

    @Test
    public void timelineChosenInDrawerSelectsItsForumAndCloses() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.openDrawer);
        ForumDrawerPopup drawer = activity.drawerPopup;
        ViewGroup list = drawer.findViewById(R.id.forumList);
        await(() -> timelineRow(list, "Hobbies") != null);
        TextView hobbies = timelineRow(list, "Hobbies");
        hobbies.performClick();
        assertEquals("-2", activity.getSharedViewModel().selectedForumId.getValue());
        assertFalse(drawer.isShowing());
        assertNull(activity.drawerPopup);
    }

    private static TextView timelineRow(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(name) && row.hasOnClickListeners()) {
                return row;
            }
        }
        return null;
    }
}
