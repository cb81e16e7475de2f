/*
 * Checks a common post's edit dialog. The dialog is prefilled from the row, and submit stays off
 * while the remark is empty or the number holds only spaces. Submitting updates both the adapter's
 * row and the community stored in the view model. The community list is pushed straight into the
 * fragment's view model rather than loaded, and the RecyclerView is measured and laid out by hand
 * so that its rows exist to be clicked.
 */
package com.sytaren.dawnislandk.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.util.Arrays;

import status.DataResource;
import status.LoadingStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** ClickDispatcher kind 7: a common post's edit button opens the remark and number dialog; submit stores the edit. */
@RunWith(RobolectricTestRunner.class)
public class CommonPostsEditTest {
  @Test
  public void anEmptyFieldKeepsSubmitOffAndASubmitSavesTheEdit() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The fragment is created here and handed to navigate, so the test holds the exact instance it
    // inspects.
    CommonPostsFragment fragment = new CommonPostsFragment();
    activity.navigate(fragment);
    // Idling lets the navigation transaction run, so the fragment's view and view model exist
    // before they are used.
    shadowOf(Looper.getMainLooper()).idle();
    // This is one community under COMMON_POSTS_ID with two forums, marked SUCCESS with an empty
    // message.
    fragment.viewModel.communityList.setValue(new DataResource<>(LoadingStatus.SUCCESS, Arrays.asList(
        new Community(Community.COMMON_POSTS_ID, "", "", "", Arrays.asList(forum("50000001", "Mornings"), forum("50000002", "Weekend")), "nmbxd")), ""));
    RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
    // measure(0, 0) passes unspecified specs, and the 1000 by 1000 layout leaves room for both
    // rows, so both get bound.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);

    // Child 1 matches adapter item 1: forum 50000002 with the remark Weekend, which prefills the
    // two fields.
    list.getChildAt(1).findViewById(R.id.edit).performClick();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    EditText remark = dialog.findViewById(R.id.remarkText);
    EditText id = dialog.findViewById(R.id.contentText);
    assertEquals("Weekend", remark.getText().toString());
    assertEquals("50000002", id.getText().toString());
    View submit = DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE);
    // Each check reads the button state straight after setText, with no looper idle, so the enable
    // rule is applied on every text change.
    remark.setText("");
    assertFalse(submit.isEnabled());
    remark.setText("Plans");
    id.setText(" ");
    assertFalse(submit.isEnabled());
    id.setText("50000003");
    assertTrue(submit.isEnabled());

    // Submit updates the row and the stored list and closes the dialog without any idle.
    submit.performClick();
    Forum edited = (Forum) fragment.adapter.getItem(1);
    assertEquals("Plans", edited.getShowName());
    assertEquals("50000003", edited.id);
    assertFalse(dialog.isShowing());
    // The same edit reaches community 0, forum 1 in the view model's data, so the stored list
    // agrees with the adapter.
    Forum stored = fragment.viewModel.communityList.getValue().data.get(0).forums.get(1);
    assertEquals("Plans", stored.getShowName());
  }

  /**
   * The remark passed here prefills the dialog's remark field, and getShowName returns the remark
   * rather than the name Chat.
   */
  private static Forum forum(String id, String remark) {
    return new Forum(id, "", "", "Chat", remark, "", "", "", "", "");
  }
}
