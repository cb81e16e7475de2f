/*
 * Lists the common posts as Forum rows and lets each be edited. The activity-scoped PopupViewModel
 * supplies communityList, whose values reach this screen through o_2 and DispatchLambda.
 * onCommunitiesLoaded adds a no-more-data footer when the list is empty. editCommonPost changes
 * one row, then writes a rebuilt community list back into the shared LiveData so its other
 * observers see the edit. The adapter exists only between onViewCreated and onDestroyView.
 */
package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchLambda;
import app.ui.ClickDispatcher;

import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;

import java.util.ArrayList;
import java.util.List;

import settings.ForumAdapter;

import status.DataResource;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.popups.PopupViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The common posts screen: shows what its view model shared with MainActivity gives. */
public final class CommonPostsFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public PopupViewModel viewModel;

  public CommonPostsFragment() {
    super(R.string.title_common_posts);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The same activity-wide PopupViewModel as the other profile screens; only the first request's
    // factory is ever used.
    viewModel = new ViewModelProvider(requireActivity(), (ViewModelProvider.Factory) new i_2(this, 14).invoke()).get(PopupViewModel.class);
  }

  /** The common posts: the forums of the common-posts community; null while the screen has no view. */
  public ForumAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_list, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    adapter = new ForumAdapter();
    // Set on each new adapter, since the previous one is dropped in onDestroyView.
    adapter.setOnItemChildClickListener(new ClickDispatcher(this, 7, adapter));
    RecyclerView list = view.findViewById(R.id.recyclerView);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    viewModel.communityList.observe(getViewLifecycleOwner(), new o_2(8, new DispatchLambda(this, 8)));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Dropping the adapter lets the destroyed view's list be freed; the methods that use adapter
    // need a live view.
    adapter = null;
  }

  /** Once the list is filled: with no common posts, the list says so. */
  public void onCommunitiesLoaded() {
    // The footerView check keeps a second call from adding a second footer.
    if (adapter.data.isEmpty() && adapter.footerView == null) {
      // Inflated against the root view for its layout params but not attached, so addFooterView
      // can add it.
      adapter.addFooterView(getLayoutInflater().inflate(R.layout.view_no_more_data, (ViewGroup) requireView(), false));
    }
  }

  /**
   * The edit dialog's submit: the common post at position takes the remark and thread number, in
   * the shared community list too, which the screen shows again when it reopens.
   */
  public void editCommonPost(int position, String remark, String id) {
    // The Forum is rebuilt rather than changed: only id and remark take the new values, and every
    // other field is copied from the old row.
    Forum post = (Forum) adapter.getItem(position);
    adapter.data.set(position, new Forum(id, post.fgroup, post.sort, post.name, remark, post.msg, post.interval,
        post.createdAt, post.updateAt, post.status));
    adapter.notifyItemChanged(position);
    // The shared list is rewritten only if it holds data; otherwise only the adapter changes.
    DataResource<List<Community>> loaded = viewModel.communityList.getValue();
    if (loaded != null && loaded.data != null) {
      List<Community> communities = new ArrayList<>();
      for (Community community : loaded.data) {
        // Every other community is kept as it is; the common-posts one is replaced by a copy
        // holding a new list of the adapter's current rows, so later adapter edits do not reach
        // it.
        communities.add(!community.isCommonPosts() ? community : new Community(community.id, community.sort,
            community.name, community.status, new ArrayList<Forum>(adapter.data), community.domain));
      }
      // Status and message are carried over unchanged; setValue must run on the main thread and
      // notifies every active observer of communityList.
      viewModel.communityList.setValue(new DataResource<>(loaded.status, communities, loaded.message));
    }
  }
}
