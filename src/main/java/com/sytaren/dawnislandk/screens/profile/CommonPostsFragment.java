package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ClickDispatcher;

import com.sytaren.dawnislandk.data.local.entity.Forum;

import settings.ForumAdapter;

import androidx.lifecycle.ViewModelProvider;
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
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(PopupViewModel.class);
  }

  /** The common posts, each with its edit button (ClickDispatcher kind 7). */
  public ForumAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RecyclerView list = new RecyclerView(requireContext());
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    adapter = new ForumAdapter();
    adapter.setOnItemChildClickListener(new ClickDispatcher(this, 7, adapter));
    list.setAdapter(adapter);
    return list;
  }

  /** The edit dialog's submit: the common post at position takes the remark and thread number. */
  public void editCommonPost(int position, String remark, String id) {
    Forum post = (Forum) adapter.getItem(position);
    adapter.data.set(position, new Forum(id, post.fgroup, post.sort, post.name, remark, post.msg, post.interval,
        post.createdAt, post.updateAt, post.status));
    adapter.notifyItemChanged(position);
  }
}
