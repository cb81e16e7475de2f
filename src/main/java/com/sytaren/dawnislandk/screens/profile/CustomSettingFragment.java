package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r1_2;

import app.profile.SettingsViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The custom settings screen: shows what its view model gives. */
public final class CustomSettingFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public SettingsViewModel viewModel;

  public CustomSettingFragment() {
    super(R.string.title_custom_setting);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
  }
}
