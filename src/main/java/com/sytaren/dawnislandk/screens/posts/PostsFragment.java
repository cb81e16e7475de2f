package com.sytaren.dawnislandk.screens.posts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r1_2;

import app.posts.PostsViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The forum screen: shows what its view model gives. */
public final class PostsFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public PostsViewModel viewModel;

  public PostsFragment() {
    super(R.string.title_posts);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(PostsViewModel.class);
  }
}
