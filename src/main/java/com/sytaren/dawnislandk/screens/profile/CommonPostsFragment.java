package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.popups.PopupViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The common posts screen: shows what its view model shared with MainActivity gives. */
public final class CommonPostsFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public PopupViewModel viewModel;

  public CommonPostsFragment() {
    super(R.string.title_common_posts);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity(), (r1_2) new i_2(this, 14).invoke()).get(PopupViewModel.class);
  }
}
