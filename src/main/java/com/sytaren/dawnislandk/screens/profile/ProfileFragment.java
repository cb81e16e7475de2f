package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r1_2;

import app.profile.ProfileViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The profile screen: shows what its view model gives. */
public final class ProfileFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public ProfileViewModel viewModel;

  public ProfileFragment() {
    super(R.string.title_profile);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
  }
}
