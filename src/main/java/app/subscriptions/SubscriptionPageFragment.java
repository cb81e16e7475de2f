package app.subscriptions;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.subscriptions.SubscriptionPageViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The subscribed threads screen: shows what its view model gives. */
public final class SubscriptionPageFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public SubscriptionPageViewModel viewModel;

  public SubscriptionPageFragment() {
    super(R.string.title_subscription_page);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, (r1_2) new i_2(this, 18).invoke()).get(SubscriptionPageViewModel.class);
  }

  public r1_2 getViewModelFactory() {
    return viewModelFactory;
  }
}
