/*
 * Adds, edits and removes cookies on the profile screen through its dialogs. It checks the cookie
 * rows, the count shown as stored over 5, and the toast for a rejected value. openProfile builds
 * MainActivity and opens the profile from the menu before each test. add fills and submits the
 * add-cookie dialog without waiting, and rows and remark read the cookie list's children. The
 * static await polls while draining the main looper, and EmojiSettingFragmentTest shares it.
 */
package com.sytaren.dawnislandk.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile's cookies, added through the "Add cookie" dialog from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
  /**
   * Taken from the container after navigation, so each test gets a new fragment.
   */
  private ProfileFragment fragment;

  @Before
  public void openProfile() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(activity).clickMenuItem(R.string.title_profile);
    shadowOf(Looper.getMainLooper()).idle();
    fragment = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  @Test
  public void addedCookiesListWithTheirCountUpToTheQuota() throws Exception {
    // add returns before the cookie is stored, so each check waits for the row to appear.
    add("hash-a", "Home");
    await(() -> rows() == 1);
    assertEquals("Home", remark());
    // The count reads stored cookies over the quota of 5.
    assertEquals("1/5", fragment.binding.cookieCount.getText().toString());
    // Four more values bring the total to 5. At the quota the add button is disabled.
    for (String value : new String[] {"b", "c", "d", "e"}) {
      add(value, value);
    }
    await(() -> rows() == 5);
    assertFalse(fragment.binding.addCookie.isEnabled());
  }

  @Test
  public void anEmptyValueFailsWithTheToastAndStoresNothing() throws Exception {
    // An empty value with a remark: the loading dialog still opens, and the failure only shows up
    // later.
    add("", "Home");
    // The loading dialog is showing right after submit, before any result arrives.
    MaterialDialog loading = (MaterialDialog) fragment.loadingDialog.getValue();
    assertTrue(loading.isShowing());
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    // The toast ends with a newline followed by the reason, so only that ending is checked.
    assertTrue(ShadowToast.getTextOfLatestToast().endsWith("\nThe cookie value is empty"));
    // By the time the failure toast shows, the loading dialog has been dismissed.
    assertFalse(loading.isShowing());
    assertEquals(0, rows());
  }

  @Test
  public void theSameValueAgainFailsWithItsMessage() throws Exception {
    add("hash-a", "Home");
    await(() -> rows() == 1);
    // The same value under a new remark is rejected, and the stored row keeps its first remark,
    // Home.
    add("hash-a", "Work");
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertTrue(ShadowToast.getTextOfLatestToast().endsWith("\nThis cookie is already stored"));
    assertEquals("Home", remark());
  }

  @Test
  public void theRowEditsTheRemarkAndRemovesTheCookie() throws Exception {
    add("hash-a", "Home");
    await(() -> rows() == 1);
    // The row's edit button opens an input dialog whose input field takes the new remark.
    fragment.binding.cookieList.getChildAt(0).findViewById(R.id.edit).performClick();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    DialogInputExtKt.getInputField(dialog).setText("Work");
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    await(() -> remark().equals("Work"));

    // The row's remove button deletes the cookie, and the count drops to 0/5.
    fragment.binding.cookieList.getChildAt(0).findViewById(R.id.remove).performClick();
    await(() -> rows() == 0);
    assertEquals("0/5", fragment.binding.cookieCount.getText().toString());
  }

  /**
   * Submits the add dialog without waiting; callers await the outcome they expect.
   */
  private void add(String value, String name) {
    fragment.binding.addCookie.performClick();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.contentText)).setText(value);
    ((EditText) dialog.findViewById(R.id.remarkText)).setText(name);
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
  }

  /**
   * Counts the cookie list's child views. With at most 5 cookies in these tests, that is the
   * number of rows shown.
   */
  private int rows() {
    return fragment.binding.cookieList.getChildCount();
  }

  private String remark() {
    return ((TextView) fragment.binding.cookieList.getChildAt(0).findViewById(R.id.remark)).getText().toString();
  }

  /**
   * Polls up to 300 times, 10 ms apart (about 3 seconds), idling the main looper so posted results
   * run. It is package-private and static so EmojiSettingFragmentTest can reuse it, and the final
   * assert makes a timeout fail the test.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
