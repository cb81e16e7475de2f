package com.sytaren.dawnislandk.screens.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.search.SearchViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The search screen: shows what its view model gives. */
public final class SearchFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public SearchViewModel viewModel;

  public SearchFragment() {
    super(R.string.title_search);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, (r1_2) new i_2(this, 16).invoke()).get(SearchViewModel.class);
  }

  public r1_2 getViewModelFactory() {
    return viewModelFactory;
  }

  public SearchViewModel getViewModel() {
    return viewModel;
  }
}
