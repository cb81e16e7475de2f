package app.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.history.HistoryListViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The post history screen: shows what its view model gives. */
public final class HistoryListFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public HistoryListViewModel viewModel;

  public HistoryListFragment() {
    super(R.string.title_history_list);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, (r1_2) new i_2(this, 11).invoke()).get(HistoryListViewModel.class);
  }

  public r1_2 getViewModelFactory() {
    return viewModelFactory;
  }
}
