package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.popups.PopupViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The common forums screen: shows what its view model shared with MainActivity gives. */
public final class CommonForumsFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public PopupViewModel viewModel;

  public CommonForumsFragment() {
    super(R.string.title_common_forums);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity(), (r1_2) new i_2(this, 13).invoke()).get(PopupViewModel.class);
  }
}
