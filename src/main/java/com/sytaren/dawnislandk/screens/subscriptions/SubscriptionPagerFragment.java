/*
 * Hosts a two-page swipe pager under the subscriptions title. Once the layout is inflated, the
 * pager gets an adapter that builds each page on demand from its index. Index 0 is
 * SubscriptionPageFragment and every other index is the list fragment.
 */
package com.sytaren.dawnislandk.screens.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.subscriptions.SubscriptionPageFragment;
import app.subscriptions.SubscriptionListFragment;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** Pages between the SubscriptionPageFragment and SubscriptionListFragment screens, its children injected through G0. */
public final class SubscriptionPagerFragment extends BaseFragment {
  public SubscriptionPagerFragment() {
    super(R.string.title_subscriptions);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pager, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    ViewPager2 pager = view.findViewById(R.id.pager);
    // Passing this fragment keeps the pages in its child fragment manager and ties them to its
    // lifecycle, not to the activity's.
    pager.setAdapter(new FragmentStateAdapter(this) {
      @Override public Fragment createFragment(int position) {
        // Every position other than 0 falls to the list screen; with getItemCount at 2, that is
        // only position 1.
        return position == 0 ? new SubscriptionPageFragment() : new SubscriptionListFragment();
      }

      @Override public int getItemCount() {
        return 2;
      }
    });
  }
}
