/*
 * Shows the reply popup over MainActivity with a two-forum community and a stored notice, then
 * picks forums from its chooser dialog. Picking forum 4 puts that forum's notice text into the
 * content hint and its name into the title. Picking forum 18 opens a report-reasons list, and
 * choosing a reason writes that reason into the content. choose opens the chooser each time and
 * clicks a position directly on the dialog's list adapter.
 */
package com.sytaren.dawnislandk.screens.widgets.popups;

import static org.junit.Assert.assertEquals;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;
import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;
import com.sytaren.dawnislandk.data.local.entity.NoticeForum;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import status.DataResource;
import status.LoadingStatus;

/** A forum chosen in the reply popup (MultiCaseLambda branch 13). */
@RunWith(RobolectricTestRunner.class)
public class ForumChoiceTest {
    @Test
    public void aChosenForumGetsItsNoticeHintAndTheReportForumAsksTheReason() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Forum general = new Forum("4", "", "", "General", "", "", "", "", "", "");
        // The report forum's title, as the app's code writes it.
        Forum report = new Forum("18", "", "", "\u503c\u73ed\u5ba4", "", "", "", "", "", "");
        // The shared view model's community list supplies the chooser's entries in list order, so
        // index 0 is General and index 1 is the report forum.
        activity.getSharedViewModel().communityList.setValue(new DataResource<>(LoadingStatus.SUCCESS,
                Collections.singletonList(new Community("1", "1", "c", "n", Arrays.asList(general, report), "nmbxd")), ""));
        // Only the notice's forums list is filled, and it maps forum 4 to the hint Be kind.
        LuweiNotice notice = new LuweiNotice(1, null, null, null, null, null, null, null);
        notice.forums = Collections.singletonList(new NoticeForum("4", "Be kind"));
        // The notice is stored on the app-wide preferences, which the popup consults for a chosen
        // forum's hint.
        DawnApp.preferences.luweiNotice = notice;
        PostPopup popup = new PostPopup(activity);
        // The popup is shown before any choice, so its chooseForum button can be clicked.
        PostPopup.setupAndShow(popup, "50000002", "4", false, "Weekend", null, 36);

        choose(popup, 0);
        // The hint comes from the notice entry whose id matches the chosen forum.
        assertEquals("Be kind", popup.contentLayout.getEditText().getHint().toString());
        assertEquals("General", popup.forumTitle.getText().toString());

        // Choosing the report forum opens the report_reasons dialog instead of only changing the
        // title.
        choose(popup, 1);
        MaterialDialog reasons = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.report_reasons), ((android.widget.TextView) reasons.findViewById(
                com.afollestad.materialdialogs.R.id.md_text_title)).getText().toString());
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(reasons)).itemClicked(0);
        // The chosen reason, the first entry of report_reasons, becomes the popup's content.
        assertEquals(activity.getResources().getStringArray(R.array.report_reasons)[0], popup.getContent());
    }

    /**
     * Opens the chooser afresh for each pick and selects by position in the forum list.
     */
    private static void choose(PostPopup popup, int index) {
        popup.findViewById(R.id.chooseForum).performClick();
        MaterialDialog forums = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter(forums)).itemClicked(index);
    }
}
