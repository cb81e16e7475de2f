/*
 * Checks the dialogs behind the profile screens' handlers. These are the posting-rules dialog
 * already shown once MainActivity starts, the privacy terms shown at start until accepted, and the
 * common forums screen's reaction to the shared community list. Each test builds a fresh
 * MainActivity in start, and acknowledgements are read back from the app's shared preferences
 * through AppServices. privacyTerms filters every dialog shown so far by title, because
 * ShadowDialog keeps the dialogs of every activity built in a test.
 */
package com.sytaren.dawnislandk.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.network.AppServices;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import status.DataResource;
import status.LoadingStatus;

/** The profile screens' MultiCaseLambda handlers: posting rules (6), common forums (7); ProfileFragmentTest reaches the loading dialog (8). */
@RunWith(RobolectricTestRunner.class)
public class ProfileDialogsTest {
    /**
     * Built fresh before each test; privacyTerms also uses it to look up the privacy_terms string.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void postingRulesStoreTheAcknowledgementAndOpenTheRulesPage() {
        // The latest dialog is taken to be the posting-rules one, so no other dialog may open
        // after it during startup.
        MaterialDialog rules = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The checkbox prompt is ticked before submitting. The positive click then stores
        // acknowledge_posting_rules and also starts an ACTION_VIEW intent for the rules page.
        DialogCheckboxExtKt.getCheckBoxPrompt(rules).setChecked(true);
        DialogActionExtKt.getActionButton(rules, WhichButton.POSITIVE).performClick();

        assertTrue(AppServices.getApplicationDataStore().preferences().shared.getBoolean("acknowledge_posting_rules", false));
        // getNextStartedActivity returns the intent recorded for the activity started by the
        // positive click.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://nmbxd.com/forum", opened.getDataString());
    }

    @Test
    public void privacyTermsShowAtStartUntilAccepted() {
        // Index 0 is the terms dialog from the activity built in start.
        MaterialDialog terms = (MaterialDialog) privacyTerms().get(0);
        DialogActionExtKt.getActionButton(terms, WhichButton.POSITIVE).performClick();
        assertTrue(AppServices.getApplicationDataStore().preferences().shared.getBoolean("acknowledge_app_privacy_terms", false));
        assertTrue(!terms.isShowing());
        // A second activity starts after acceptance. A count that stays at 1 shows the stored flag
        // stops a new terms dialog from appearing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, privacyTerms().size());
    }

    /** The privacy-terms dialogs shown so far. */
    private List<android.app.Dialog> privacyTerms() {
        // Filtering works on a copy, so the list of shown dialogs that Robolectric keeps is left
        // unchanged.
        List<android.app.Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        // Only dialogs whose title view text equals the privacy_terms string are kept.
        shown.removeIf(dialog -> !activity.getString(com.sytaren.dawnislandk.R.string.privacy_terms).equals(((android.widget.TextView)
                dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_title)).getText().toString()));
        return shown;
    }

    @Test
    public void commonForumsShowTheOtherCommunitiesAndTheCommonForumsOrTheError() {
        CommonForumsFragment screen = new CommonForumsFragment();
        activity.navigate(screen);
        shadowOf(Looper.getMainLooper()).idle();
        List<Forum> forums = Collections.singletonList(new Forum("4", "", "", "General", "", "", "", "", "", ""));
        List<Community> communities = new ArrayList<>();
        // Three communities share one single-forum list: the common-forums one, an ordinary one
        // with id 1, and the common-posts one.
        for (String id : new String[] {Community.COMMON_FORUMS_ID, "1", Community.COMMON_POSTS_ID}) {
            communities.add(new Community(id, "1", "name " + id, "n", forums, "nmbxd"));
        }
        // This is LiveData setValue on the main thread, so the screen's observer runs before the
        // next line and no idle is needed.
        activity.getSharedViewModel().communityList.setValue(new DataResource<>(LoadingStatus.SUCCESS, communities, ""));

        // Only community 1 reaches forumsAdapter, because both special ids are left out of the
        // other-communities list.
        assertEquals(Collections.singletonList(communities.get(1)), screen.forumsAdapter.items);
        // The common-forums community's forums fill commonForumsHolder, and the list stays
        // visible.
        assertEquals(forums, screen.commonForumsHolder.data);
        assertEquals(View.VISIBLE, screen.commonForumsList.getVisibility());

        // An ERROR with null data surfaces its message as a toast.
        activity.getSharedViewModel().communityList.setValue(new DataResource<>(LoadingStatus.ERROR, null, "offline"));
        assertEquals("offline", ShadowToast.getTextOfLatestToast());
    }
}
