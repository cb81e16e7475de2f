/*
 * Runs the search screen against ServerAppTest's server. search opens the screen from the action
 * bar and submits a query through the keyboard's search action. The tests then wait for results,
 * or for a fixed pause. A query matching two threads lists both, and tapping a row opens that
 * thread's comments. An empty query leaves the list empty.
 */
package com.sytaren.dawnislandk.screens.search;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.ServerAppTest;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;

import org.junit.Test;

/** Search, opened from the action bar: the query field's search key lists the matching threads. */
public class SearchFragmentTest extends ServerAppTest {
  /** Opens search and submits text in its query field. */
  public static SearchFragment search(ServerAppTest test, String text) {
    test.tapMenu(R.string.title_search);
    SearchFragment screen = (SearchFragment) test.shown();
    TextView field = screen.requireView().findViewById(R.id.search);
    field.setText(text);
    // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's search
    // key, which submits the field's text.
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    return screen;
  }

  @Test
  public void aQueryListsBothMatchingThreadsAndARowOpensItsThread() throws Exception {
    SearchFragment screen = search(this, "the");
    await(() -> screen.adapter.getItemCount() == 2);
    RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
    // A row reads as No. and the thread number, two spaces, then the title.
    assertEquals("No.50000002  Any plans for the weekend?", ((TextView) row(list, 0)).getText().toString());
    row(list, 1).performClick();
    settle();
    // Tapping row 1 opens thread 50000004, which the shown fragment carries under ARG_ID.
    assertEquals("50000004", shown().requireArguments().getString(CommentsFragment.ARG_ID));
  }

  @Test
  public void anEmptyQueryListsNothing() throws Exception {
    SearchFragment screen = search(this, "");
    // There is no condition to wait for, so a fixed pause gives any request time to answer before
    // the count is checked.
    Thread.sleep(500);
    settle();
    assertEquals(0, screen.adapter.getItemCount());
  }
}
