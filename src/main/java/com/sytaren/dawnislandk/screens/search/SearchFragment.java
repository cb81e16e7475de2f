/*
 * Searches posts and lists the hits; a row reads "No.7  hi" for id 7 and content "hi" and opens
 * that post's thread. onCreate builds SearchViewModel with the factory from i_2 and turns on the
 * options menu. onViewCreated attaches the adapter, copies shownResults into it, and runs search
 * from the field's editor action. search stores the query and, for non-empty text, runs
 * MultiCaseLambda with a page holder set to 1; the menu's jump item opens JumpPageDialog with the
 * same number, 9.
 */
package com.sytaren.dawnislandk.screens.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MultiCaseLambda;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.RowAdapter;

import com.sytaren.dawnislandk.data.local.entity.Post;

import helpers.SharedHelpers;

import navigation.CommentRoute;

import runtime.FloatHolder;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.search.SearchViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import com.sytaren.dawnislandk.screens.widgets.JumpPageDialog;

/** The search screen: shows what its view model gives. */
public final class SearchFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public SearchViewModel viewModel;

  public SearchFragment() {
    super(R.string.title_search);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) new i_2(this, 16).invoke()).get(SearchViewModel.class);
    // Without this, onCreateOptionsMenu is never called and the jump item does not appear.
    setHasOptionsMenu(true);
  }

  /** The hits: a row opens its thread. */
  public final RowAdapter adapter = new RowAdapter(item -> "No." + ((Post) item).id + "  " + ((Post) item).content);

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search, container, false);
  }

  /** The query field's search key searches for its text; the list shows the hits as they load. */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView list = view.findViewById(R.id.recyclerView);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    // Set for each view; the post's id and forum id form the CommentRoute handed to the
    // NavController.
    adapter.onRowClick = item -> SharedHelpers.navController(this).l(new CommentRoute(((Post) item).id, ((Post) item).fid));
    // Each value of shownResults goes straight to the adapter, and delivery stops with the view.
    viewModel.shownResults.observe(getViewLifecycleOwner(), adapter::Q);
    ((TextView) view.findViewById(R.id.search)).setOnEditorActionListener((field, action, event) -> {
      search(field.getText().toString());
      // Returning true consumes every editor action, so the keyboard's default action does not
      // also run.
      return true;
    });
  }

  /** Searches for text from page 1 through the jump dialog's reset (MultiCaseLambda branch 9); an empty text loads nothing. */
  public void search(String text) {
    // Stored before the emptiness check, so an empty text still replaces the previous query.
    viewModel.query = text;
    if (!text.isEmpty()) {
      // The page is passed inside a FloatHolder, with 1 stored as 1.0f.
      FloatHolder page = new FloatHolder();
      page.value = 1;
      new MultiCaseLambda(this, 9, page).invoke(null);
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The string resource id also serves as the item id that onOptionsItemSelected compares
    // against.
    menu.add(0, R.string.jump_to_page, 0, R.string.jump_to_page);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.string.jump_to_page) {
      // Other items go to the default handling.
      return super.onOptionsItemSelected(item);
    }
    showJumpDialog();
    return true;
  }

  public ViewModelProvider.Factory getViewModelFactory() {
    return viewModelFactory;
  }

  public SearchViewModel getViewModel() {
    return viewModel;
  }

  /** Set once the user has chosen a page to go to. */
  public boolean maxPageUpdated;

  /** Asks for a page; submit goes there (MultiCaseLambda branch 9). */
  public void showJumpDialog() {
    // Starts from the view model's current page and passes 9, the same number that search hands to
    // MultiCaseLambda.
    JumpPageDialog.show(this, 9, viewModel.currentPage);
  }
}
