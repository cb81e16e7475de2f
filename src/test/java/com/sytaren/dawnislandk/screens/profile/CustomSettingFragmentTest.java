/*
 * Checks that tapping the custom setting's switch does not flip it by itself but opens a
 * confirmation dialog, and that only the dialog's positive button turns the switch on. The main
 * looper is idled after each click so that posted dialog and switch updates have run before the
 * assertions.
 */
package com.sytaren.dawnislandk.screens.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomSettingFragmentTest {
  @Test
  public void theSwitchFlipsOnlyWhenItsDialogIsSubmitted() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    CustomSettingFragment fragment = new CustomSettingFragment();
    activity.navigate(fragment);
    shadowOf(Looper.getMainLooper()).idle();
    // The switch starts unchecked, which is why the first assertion expects false after the click.
    SwitchMaterial settingSwitch = fragment.requireView().findViewById(R.id.settingSwitch);

    // The click alone leaves the switch unchecked and only opens the dialog taken below.
    settingSwitch.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(settingSwitch.isChecked());

    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    // Confirming applies the change, and the switch reads checked once the looper has run.
    DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(settingSwitch.isChecked());
  }
}
