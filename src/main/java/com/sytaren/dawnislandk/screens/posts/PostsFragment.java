/*
 * Shows a paged list of threads for the selected forum. onViewCreated builds the list and asks the
 * view model for the next page when the last row is visible. It copies the view model's posts into
 * the adapter and shows its messages as toasts. The forum choice lives in the activity's shared
 * PopupViewModel: each selected forum id triggers loadForum, and while none is chosen the first
 * successfully loaded timeline is selected. Forums are requested only when the shared timeline
 * list has no value yet.
 */
package com.sytaren.dawnislandk.screens.posts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.posts.PostsViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.popups.PopupViewModel;
import com.sytaren.dawnislandk.data.local.entity.Post;
import com.sytaren.dawnislandk.screens.MainActivity;
import commentlist.CommentText;
import helpers.SharedHelpers;
import navigation.CommentRoute;
import status.LoadingStatus;

/**
 * The forum screen: the threads of the forum the drawer selects (at first, the first timeline),
 * the next page as the list reaches its end; a tap on a thread opens its replies.
 */
public final class PostsFragment extends BaseFragment {
  /**
   * Read in onCreate to build the view model; nothing in this class assigns it.
   */
  public ViewModelProvider.Factory viewModelFactory;

  public PostsViewModel viewModel;

  public PostsFragment() {
    super(R.string.title_posts);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(PostsViewModel.class);
  }

  /**
   * Created again in each onViewCreated, and the posts observer fills the new one with the latest
   * value.
   */
  public PostAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_list, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView list = view.findViewById(R.id.recyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    list.setLayoutManager(layoutManager);
    adapter = new PostAdapter();
    list.setAdapter(adapter);
    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Checked on every scroll callback, so loadNextPage can be called many times while the
        // last row stays visible; with 20 rows the trigger is position 19 being visible, and an
        // empty list never asks.
        if (adapter.getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
          viewModel.loadNextPage();
        }
      }
    });
    viewModel.posts.observe(getViewLifecycleOwner(), posts -> {
      // The adapter takes the list as given and redraws every row.
      adapter.data = posts;
      adapter.notifyDataSetChanged();
    });
    viewModel.message.observe(getViewLifecycleOwner(), message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show());
    PopupViewModel shared = ((MainActivity) requireActivity()).getSharedViewModel();
    // Each forum id the drawer selects reloads the list through loadForum.
    shared.selectedForumId.observe(getViewLifecycleOwner(), viewModel::loadForum);
    // Until the drawer selects a forum, the first timeline.
    shared.timelineList.observe(getViewLifecycleOwner(), timelines -> {
      // The check on selectedForumId keeps a forum that is already chosen from being replaced when
      // the timeline list is delivered again.
      if (shared.selectedForumId.getValue() == null && timelines.status == LoadingStatus.SUCCESS && !timelines.data.isEmpty()) {
        // A minus sign in front of the timeline id forms the forum id; a timeline with id 1
        // selects "-1".
        shared.selectForum("-" + timelines.data.get(0).id);
      }
    });
    // Null means the list has never been loaded; when the screen reopens it reuses the shared
    // value instead of fetching again.
    if (shared.timelineList.getValue() == null) {
      shared.loadForums();
    }
  }

  /** The threads as rows: number, user, time and reply count, then the text. */
  public final class PostAdapter extends adapter.ItemHolder<RecyclerView.ViewHolder> {
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_post, parent, false);
      RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
      };
      row.setOnClickListener(v -> {
        // The position is read at click time, not bind time, so a row that has moved since binding
        // still opens the thread now shown in it.
        Post post = (Post) data.get(holder.getBindingAdapterPosition());
        SharedHelpers.navController(PostsFragment.this).l(new CommentRoute(post.id, post.fid));
      });
      return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Post post = (Post) data.get(position);
      View row = holder.itemView;
      ((TextView) row.findViewById(R.id.refId)).setText("No." + post.id);
      ((TextView) row.findViewById(R.id.userHash)).setText(post.userHash);
      ((TextView) row.findViewById(R.id.timestamp)).setText(post.now);
      ((TextView) row.findViewById(R.id.replyCount)).setText(row.getResources().getString(R.string.reply_count, post.replyCount));
      // Sizes are scaled to pixels as in QuotePopup, but null is passed where QuotePopup passes a
      // ReferenceTargetHolder.
      float density = row.getResources().getDisplayMetrics().density;
      ((TextView) row.findViewById(R.id.content)).setText(CommentText.build(post.content, null, (int) (2 * density), (int) (8 * density)));
    }
  }
}
