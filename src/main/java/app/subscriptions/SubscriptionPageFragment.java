/*
 * Shows one page of subscribed threads as a pull-to-refresh list. onCreate gets the page view
 * model and turns on the options menu. onViewCreated binds the layout, feeds the view model's rows
 * to the adapter and loads the current page, and onDestroyView drops the view references. A row
 * tap navigates to its thread; a long press and the jump menu item open dialogs whose submits go
 * to MultiCaseLambda.
 */
package app.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchLambda;
import app.list.RowAdapter;
import app.model.FeedWithPost;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.subscriptions.SubscriptionPageViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import app.qrcode.QrDecodeHelper;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import refresh.scroll.RefreshLayout;

import androidx.lifecycle.MultiCaseLambda;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.sytaren.dawnislandk.screens.widgets.JumpPageDialog;
import helpers.SharedHelpers;
import navigation.CommentRoute;
import kotlin.jvm.functions.Function1;

/** The subscribed threads screen: shows what its view model gives. */
public final class SubscriptionPageFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public SubscriptionPageViewModel viewModel;

  public SubscriptionPageFragment() {
    super(R.string.title_subscription_page);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The factory comes from invoking new i_2(this, 18). The provider is scoped to this fragment,
    // so page survives a configuration change.
    viewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) new i_2(this, 18).invoke()).get(SubscriptionPageViewModel.class);
    // Without this call, onCreateOptionsMenu would never run.
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
    // The string id also serves as the item id, which onOptionsItemSelected matches on.
    menu.add(0, R.string.jump_to_page, 0, R.string.jump_to_page);
  }

  @Override public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() != R.string.jump_to_page) {
      return super.onOptionsItemSelected(item);
    }
    showJumpDialog();
    return true;
  }

  public ViewModelProvider.Factory getViewModelFactory() {
    return viewModelFactory;
  }

  /** The rows of the feed; null while the screen has no view. */
  public RowAdapter adapter;

  /** The views of the screen's layout; null while it has no view. */
  public Binding binding;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_refresh_list, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    binding = new Binding(view);
    // Pulling the list down reloads the page on show.
    binding.refreshAndRv.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
      @Override public void onRefreshing() {
        // Reloads the page already shown by subscribing to its query again. The spinner stops at
        // once because loadPage returns without waiting for data.
        viewModel.loadPage(viewModel.page);
        binding.refreshAndRv.refreshLayout.refreshComplete(true, 0);
      }

      @Override public void onLoadingMore() {
      }
    });
    // Each row reads "No." and the thread id, then two spaces and the content once the post is
    // loaded. Id 123 with no post shows "No.123".
    adapter = new RowAdapter(item -> "No." + ((FeedWithPost) item).feed.postId + (((FeedWithPost) item).post == null ? "" : "  " + ((FeedWithPost) item).post.content));
    // A tap opens the row's thread; a long press offers to unsubscribe it.
    adapter.onRowClick = item -> SharedHelpers.navController(this).l(new CommentRoute(((FeedWithPost) item).feed.postId, ((FeedWithPost) item).post == null ? "" : ((FeedWithPost) item).post.fid));
    adapter.onRowLongClick = item -> confirmUnsubscribe((FeedWithPost) item);
    RecyclerView list = binding.refreshAndRv.recyclerView;
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    // Observes with the view's lifecycle, so updates stop when the view is destroyed while the
    // view model lives on.
    viewModel.feeds.observe(getViewLifecycleOwner(), adapter::Q);
    // Loads the view model's current page, so a recreated view comes back on the page last shown
    // instead of page 1.
    viewModel.loadPage(viewModel.page);
    viewModel.domain.observe(getViewLifecycleOwner(), new o_2(12, new DispatchLambda(this, 12)));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears these so the destroyed view and its adapter are not held while the fragment itself
    // lives on.
    binding = null;
    adapter = null;
  }

  /** The layout's views: the list, under the name of the refresh-and-list part that holds it. */
  public static final class Binding {
    public final View root;

    public final RefreshAndRv refreshAndRv;

    public Binding(View view) {
      root = view;
      // The list comes from the bound helper's secondary field and the refresh layout from its
      // view.
      QrDecodeHelper refresh = QrDecodeHelper.bind(view);
      refreshAndRv = new RefreshAndRv((RecyclerView) refresh.secondary, (MaterialSmoothRefreshLayout) refresh.getView());
    }
  }

  public static final class RefreshAndRv {
    public final RecyclerView recyclerView;

    public final MaterialSmoothRefreshLayout refreshLayout;

    public RefreshAndRv(RecyclerView recyclerView, MaterialSmoothRefreshLayout refreshLayout) {
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
    }
  }

  /** Set once the user has chosen a page to go to. */
  public boolean maxPageUpdated;

  public SubscriptionPageViewModel getViewModel() {
    return viewModel;
  }

  /** Asks for a page; submit goes there (MultiCaseLambda branch 11). */
  public void showJumpDialog() {
    // The page shown now is passed as the dialog's starting value.
    JumpPageDialog.show(this, 11, viewModel.page);
  }

  /** Asks before unsubscribing the thread; submit deletes its feed (MultiCaseLambda branch 10). */
  public void confirmUnsubscribe(FeedWithPost entry) {
    MaterialDialog dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
    // Ties the dialog to this fragment's lifecycle, so it is dismissed when the fragment is
    // destroyed.
    LifecycleExtKt.lifecycleOwner(dialog, this);
    dialog.message(R.string.unsubscribe, null, null);
    // The entry is captured in the lambda, so a submit acts on the row that was long-pressed.
    dialog.positiveButton(R.string.unsubscribe_submit, null, (Function1) new MultiCaseLambda(this, 10, entry));
    dialog.show();
  }
}
