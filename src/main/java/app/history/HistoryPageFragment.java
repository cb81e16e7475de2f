package app.history;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.history.HistoryPageViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The browsing history screen: shows what its view model gives. */
public final class HistoryPageFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public HistoryPageViewModel viewModel;

  public HistoryPageFragment() {
    super(R.string.title_history_page);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, (r1_2) new i_2(this, 12).invoke()).get(HistoryPageViewModel.class);
  }

  public r1_2 getViewModelFactory() {
    return viewModelFactory;
  }
}
