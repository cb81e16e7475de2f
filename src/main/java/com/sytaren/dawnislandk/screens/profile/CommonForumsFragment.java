/*
 * Shows two lists stacked in code: the common forums, and the communities from the activity-scoped
 * PopupViewModel. onViewCreated observes communityList and hands each value to MultiCaseLambda
 * together with forumsAdapter. updateViews shows or hides the common forums list according to its
 * item count.
 */
package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.popups.PopupViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.MultiCaseLambda;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import adapters.ForumsAdapter;
import com.sytaren.dawnislandk.data.local.entity.Forum;
import adapter.ItemHolder;

/** The common forums screen: shows what its view model shared with MainActivity gives. */
public final class CommonForumsFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public PopupViewModel viewModel;

  public CommonForumsFragment() {
    super(R.string.title_common_forums);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to the activity, so this screen shares one PopupViewModel with every other screen
    // that asks the activity; the factory from i_2 is used only when no instance exists yet.
    viewModel = new ViewModelProvider(requireActivity(), (ViewModelProvider.Factory) new i_2(this, 13).invoke()).get(PopupViewModel.class);
  }

  /** The other communities, to pick forums from. */
  public final ForumsAdapter forumsAdapter = new ForumsAdapter();

  /** The common forums, by name; hidden while there are none. */
  public final ItemHolder<RecyclerView.ViewHolder> commonForumsHolder = new ItemHolder<RecyclerView.ViewHolder>() {
    // A bare TextView per row, since binding only sets its text to the Forum's show name.
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
      };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(((Forum) data.get(position)).getShowName());
    }
  };

  public RecyclerView commonForumsList;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The common forums list goes above the communities list; both are built in code, so no layout
    // resource is inflated.
    LinearLayout layout = new LinearLayout(requireContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    commonForumsList = new RecyclerView(requireContext());
    commonForumsList.setLayoutManager(new LinearLayoutManager(requireContext()));
    commonForumsList.setAdapter(commonForumsHolder);
    RecyclerView communities = new RecyclerView(requireContext());
    communities.setLayoutManager(new LinearLayoutManager(requireContext()));
    communities.setAdapter(forumsAdapter);
    layout.addView(commonForumsList);
    layout.addView(communities);
    return layout;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    MultiCaseLambda fill = new MultiCaseLambda(this, 7, forumsAdapter);
    // Tied to the view's lifecycle, so updates stop with the view and the next view gets the
    // latest value again.
    viewModel.communityList.observe(getViewLifecycleOwner(), fill::invoke);
  }

  public void updateViews() {
    // An empty list is set to GONE so it takes no space above the communities; commonForumsList
    // must already exist, which happens in onCreateView.
    commonForumsList.setVisibility(commonForumsHolder.getItemCount() == 0 ? View.GONE : View.VISIBLE);
  }
}
