/*
 * A settings screen with one switch that changes only after confirmation. onCreate builds
 * SettingsViewModel from viewModelFactory. The click handler reverses the switch's own toggle,
 * then opens a MaterialDialog whose positive button runs DispatchLambda with the switch wrapped in
 * h_2.
 */
package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch.DispatchLambda;
import app.profile.SettingsViewModel;

import base.BaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sytaren.dawnislandk.R;

import kotlin.jvm.functions.Function1;

/** The custom settings screen: shows what its view model gives. */
public final class CustomSettingFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public SettingsViewModel viewModel;

  public CustomSettingFragment() {
    super(R.string.title_custom_setting);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, unlike the activity-scoped PopupViewModel of the neighbouring
    // profile screens.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_custom_setting, container, false);
  }

  /** A click on the settings switch undoes its own flip and asks first; only the dialog's submit flips it. */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    SwitchMaterial settingSwitch = view.findViewById(R.id.settingSwitch);
    settingSwitch.setOnClickListener(v -> {
      // A CompoundButton changes its checked state before its click listener runs, so this toggle
      // brings it back to the state it had before the tap.
      settingSwitch.toggle();
      MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
      dialog.title(R.string.title_custom_setting, null);
      dialog.positiveButton(R.string.submit, null, (Function1) new DispatchLambda(new i.h_2(settingSwitch), 10));
      // Cancel has no callback, so it only closes the dialog and the switch keeps the state it was
      // restored to.
      dialog.negativeButton(R.string.cancel, null, null);
      dialog.show();
    });
  }
}
