/*
 * onCreate gets the view model through the factory that i_2(this, 11).invoke() returns.
 * onViewCreated attaches the adapter, sends a row tap to the CommentRoute of the post's target
 * thread and forum, observes items and starts loading. A row reads "No.", the target id, two
 * spaces and the content, so target 123 with content hi shows "No.123  hi".
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.RowAdapter;
import app.model.PostHistory;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.history.HistoryListViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import helpers.SharedHelpers;

import navigation.CommentRoute;

/** The post history screen: shows what its view model gives. */
public final class HistoryListFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public HistoryListViewModel viewModel;

  public HistoryListFragment() {
    super(R.string.title_history_list);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the same view model comes back when the fragment is recreated
    // after a configuration change.
    viewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) new i_2(this, 11).invoke()).get(HistoryListViewModel.class);
  }

  public ViewModelProvider.Factory getViewModelFactory() {
    return viewModelFactory;
  }

  /** The rows of the list. */
  public final RowAdapter adapter = new RowAdapter(item -> "No." + ((PostHistory) item).postTargetId + "  " + ((PostHistory) item).content);

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_list, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView list = view.findViewById(R.id.recyclerView);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    adapter.onRowClick = item -> SharedHelpers.navController(this).l(new CommentRoute(((PostHistory) item).postTargetId, ((PostHistory) item).postTargetFid));
    // Tied to the view's lifecycle, so a recreated view leaves no older observer still feeding the
    // adapter.
    viewModel.items.observe(getViewLifecycleOwner(), rows -> adapter.M((List) rows, null));
    // Runs on every view creation; the view model's own guard keeps a second call from adding the
    // source again.
    viewModel.loadHistory();
  }
}
