/*
 * Opens the emoji settings from the profile screen by taps, waits for the six built-in rows, edits
 * the first row, then resets all of them. Each row read lays the list out first, so that child 0
 * is bound to the adapter's current first item. Waits reuse ProfileFragmentTest.await, which
 * drains the main looper while polling.
 */
package com.sytaren.dawnislandk.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The emoji settings list the built-in emojis of a fresh install; an edit changes a row, reset brings the built-in text back. */
@RunWith(RobolectricTestRunner.class)
public class EmojiSettingFragmentTest {
  @Test
  public void theBuiltInsListEditAndComeBackOnReset() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The profile menu item and then the openEmojiSetting button are each followed by an idle, so
    // each fragment transaction finishes before the next step.
    shadowOf(activity).clickMenuItem(R.string.title_profile);
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.openEmojiSetting).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EmojiSettingFragment screen = (EmojiSettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
    // A fresh install has six built-in emojis, and the list fills asynchronously, hence the wait.
    ProfileFragmentTest.await(() -> screen.adapter.getItemCount() == 6);
    // A row label is the emoji's name, two spaces, and then its text.
    assertEquals("smile  (^_^)", row(list));

    list.getChildAt(0).findViewById(R.id.edit).performClick();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.contentText)).setText("(o_o)");
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    // The edit shows in the row at once, while the reset below has to be awaited.
    assertEquals("smile  (o_o)", row(list));

    screen.requireView().findViewById(R.id.resetEmojis).performClick();
    // Confirming the reset dialog restores the built-in text, which arrives asynchronously.
    DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
    ProfileFragmentTest.await(() -> row(list).equals("smile  (^_^)"));
  }

  /**
   * Measuring and laying out before each read rebinds child 0, so a changed row text is visible.
   */
  private static String row(RecyclerView list) {
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    return ((TextView) list.getChildAt(0).findViewById(R.id.settingLabel)).getText().toString();
  }
}
