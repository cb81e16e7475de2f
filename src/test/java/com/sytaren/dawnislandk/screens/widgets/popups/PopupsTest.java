package com.sytaren.dawnislandk.screens.widgets.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.popups.PopupViewModel;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;
import com.sytaren.dawnislandk.screens.MainActivity;

import forumserver.ForumServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.api.ApiRepository;
import remote.api.ApiService;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private ForumServer server;
    private ApiService service;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = new ForumServer(new File(ForumServer.DATA_FILE), 0);
        service = new Retrofit.Builder().baseUrl(server.getBaseUrl()).build().create(ApiService.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.sharedViewModel = new PopupViewModel(new ApiRepository(service), new Object[0], null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String thread() throws Exception {
        return service.getThread("50000002", 1, "").execute().body().string();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private PostPopup typeReply(String content, boolean sticker) {
        PostPopup popup = new PostPopup(activity);
        PostPopup.setupAndShow(popup, "50000002", "4", false, "Weekend", null, 36);
        ((TextView) popup.findViewById(R.id.formName)).setText("me");
        popup.contentLayout.getEditText().setText(content);
        if (sticker) {
            MaterialButtonToggleGroup stickers = popup.findViewById(R.id.luweiStickerToggle);
            stickers.check(stickers.getChildAt(1).getId());
        }
        popup.findViewById(R.id.postSend).performClick();
        return popup;
    }

    @Test
    public void sendsReplyWithStickerAndClearsForm() throws Exception {
        PostPopup popup = typeReply(":) see you there", true);
        await(() -> {
            try {
                return thread().contains(":) see you there\\nreed-wave");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("", popup.getContent());
        assertEquals("", ((TextView) popup.findViewById(R.id.formName)).getText().toString());
        assertEquals(-1, ((MaterialButtonToggleGroup) popup.findViewById(R.id.luweiStickerToggle)).getCheckedButtonId());
        assertEquals("reed-wave", DawnApp.store.recentStickers.get(0).name);
    }

    @Test
    public void refusesEmptyContentAndSendsNothingWithoutSticker() throws Exception {
        String before = thread();
        PostPopup empty = typeReply("", true);
        assertEquals("me", ((TextView) empty.findViewById(R.id.formName)).getText().toString());
        PostPopup noSticker = typeReply(":) hello", false);
        assertFalse(activity.getSharedViewModel().openConfirmDialogFlag.getValue().getContentIfNotHandled());
        assertEquals("", noSticker.getContent());
        Thread.sleep(200);
        assertEquals(before, thread());
    }

    @Test
    public void doodleButtonOpensTheDoodleScreen() {
        PostPopup popup = new PostPopup(activity);
        PostPopup.setupAndShow(popup, "50000002", "4", false, "Weekend", null, 36);
        popup.findViewById(R.id.postDoodle).performClick();
        assertEquals(DoodleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
