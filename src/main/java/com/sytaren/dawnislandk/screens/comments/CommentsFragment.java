package com.sytaren.dawnislandk.screens.comments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r1_2;

import app.comments.CommentsViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The replies screen: shows what its view model gives. */
public final class CommentsFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public CommentsViewModel viewModel;

  public CommentsFragment() {
    super(R.string.title_comments);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(CommentsViewModel.class);
  }

  /** The quote popups open now. */
  public final java.util.ArrayList<QuotePopup> quotePopups = new java.util.ArrayList<>();

  /** The data store as it was when this screen opened another thread. */
  public java.util.List<stickers.LuweiSticker> storeSnapshot;

  /** The fragment's tag in the navigation. */
  public static final int tagId = R.string.title_comments;
}
