/*
 * A two-page swiper for the history section. The layout's ViewPager2 gets a FragmentStateAdapter
 * that builds HistoryPageFragment for page 0 and HistoryListFragment for page 1, and the title
 * comes from BaseFragment's constructor.
 */
package com.sytaren.dawnislandk.screens.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.history.HistoryPageFragment;
import app.history.HistoryListFragment;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** Pages between the HistoryPageFragment and HistoryListFragment screens, its children injected through G0. */
public final class HistoryPagerFragment extends BaseFragment {
  public HistoryPagerFragment() {
    super(R.string.title_history);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pager, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    ViewPager2 pager = view.findViewById(R.id.pager);
    // The adapter is owned by this fragment, so the pages are child fragments whose state it saves
    // and restores as they leave and return.
    pager.setAdapter(new FragmentStateAdapter(this) {
      @Override public Fragment createFragment(int position) {
        // Any position other than 0 gives the list; with getItemCount fixed at 2, that is only
        // position 1.
        return position == 0 ? new HistoryPageFragment() : new HistoryListFragment();
      }

      @Override public int getItemCount() {
        return 2;
      }
    });
  }
}
