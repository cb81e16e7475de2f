/*
 * Gets its SubscriptionListViewModel in onCreate from a ViewModelProvider scoped to this fragment.
 * The factory is the one returned by invoking new i_2(this, 17).
 */
package app.subscriptions;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.subscriptions.SubscriptionListViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The subscriptions screen: shows what its view model gives. */
public final class SubscriptionListFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public SubscriptionListViewModel viewModel;

  public SubscriptionListFragment() {
    super(R.string.title_subscription_list);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The provider is scoped to this fragment, so the same view model comes back when the fragment
    // is recreated for a configuration change.
    viewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) new i_2(this, 17).invoke()).get(SubscriptionListViewModel.class);
  }

  public ViewModelProvider.Factory getViewModelFactory() {
    return viewModelFactory;
  }
}
