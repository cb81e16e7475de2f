/*
 * Works on the replies screen that openFirstThread leaves open. The list is laid out before each
 * test, and again whenever a test changes a row. Rows are read by child index, so 0 is No.50000010
 * and 1 is No.50000011. Tests that post, or open another thread, wait on the stub server or the
 * main looper before asserting.
 */
package com.sytaren.dawnislandk.screens.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.renrolin.CommentReferenceSpan;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Comment;
import com.sytaren.dawnislandk.screens.ServerAppTest;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import commentlist.CommentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The replies screen opened on thread 50000001 of the stubs/ server (three replies). */
public class CommentsFragmentTest extends ServerAppTest {
  private CommentsFragment fragment;
  private RecyclerView list;

  @Before
  public void openThread() throws Exception {
    fragment = openFirstThread();
    list = fragment.requireView().findViewById(R.id.commentList);
    // Children exist only after measure and layout, so every row read depends on this call.
    relayout();
  }

  @Test
  public void listsTheThreadsReplies() {
    assertEquals(3, list.getChildCount());
    assertEquals("No.50000010", text(0, R.id.refId));
    assertEquals("Morning!", text(0, R.id.content));
    // The quote is shown as its own line before the reply's text.
    assertEquals(">>No.50000010\nGood morning to you too", text(1, R.id.content));
  }

  @Test
  public void copyPutsTheReplysTextAndNumberOnTheClipboard() {
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // copyContent copies the shown text including the quote line, while copyId copies the reply's
    // number in quote form.
    row(1).findViewById(R.id.copyContent).performClick();
    assertEquals(">>No.50000010\nGood morning to you too", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    row(1).findViewById(R.id.copyId).performClick();
    assertEquals(">>No.50000011", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void expandShowsAllOfALongReply() {
    Comment comment = (Comment) fragment.mAdapter.getItem(0);
    // Ten lines joined with <br /> exceed the collapsed line limit, so the row shows the expand
    // summary.
    comment.content = "1<br />2<br />3<br />4<br />5<br />6<br />7<br />8<br />9<br />10";
    // The item is changed in place, so the row is bound again only after this notification and a
    // new layout.
    fragment.mAdapter.notifyItemChanged(0);
    relayout();
    TextView content = row(0).findViewById(R.id.content);
    assertEquals(CommentAdapter.COLLAPSED_LINES, content.getMaxLines());
    row(0).findViewById(R.id.expandSummary).performClick();
    relayout();
    // Expanding sets the flag on the Comment itself, so the state stays with the item when the row
    // is bound again. The content then has no line limit and the summary is hidden.
    assertTrue(comment.expanded);
    assertEquals(Integer.MAX_VALUE, ((TextView) row(0).findViewById(R.id.content)).getMaxLines());
    assertEquals(View.GONE, row(0).findViewById(R.id.expandSummary).getVisibility());
  }

  @Test
  public void aReportWithAReasonAndAStickerReachesTheThreadOnTheServer() throws Exception {
    row(0).findViewById(R.id.report).performClick();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    RecyclerView reasons = DialogListExtKt.getRecyclerView(dialog);
    // Unspecified specs make the dialog's list create all four reason rows before one is tapped.
    reasons.measure(0, 0);
    reasons.layout(0, 0, 1000, 1000);
    assertEquals(4, reasons.getAdapter().getItemCount());
    // The second reason, Abuse, closes the dialog and opens the reply form holding the quote, then
    // the reason and a newline.
    reasons.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(!dialog.isShowing());
    PostPopup post = fragment.postPopupLazy.getValue();
    assertTrue(post.isShowing());
    assertEquals(">>No.50000010\nAbuse\n", post.getContent());
    sticker(post);
    post.findViewById(R.id.postSend).performClick();
    // Sending clears the form at once. The post reaches the server in the background, so the
    // thread is polled until it shows.
    assertEquals("", post.getContent());
    await(() -> {
      try {
        // The body is JSON text, so newlines appear escaped. The chosen sticker's text follows the
        // reason after one more newline.
        return thread().contains(">>No.50000010\\nAbuse\\n\\nreed-wave");
      } catch (Exception e) {
        // A BooleanSupplier cannot throw checked exceptions, so a failed request is rethrown
        // unchecked and ends the test.
        throw new AssertionError(e);
      }
    });
  }

  @Test
  public void replyOpensThePostPopupWithTheQuote() {
    row(1).findViewById(R.id.comment).performClick();
    PostPopup post = fragment.postPopupLazy.getValue();
    assertTrue(post.isShowing());
    // postETNum holds the thread's id, while the content quotes the reply's number.
    assertEquals("50000001", post.postETNum);
    assertEquals(">>No.50000011\n", post.getContent());
  }

  @Test
  public void aTapOnAReferenceShowsTheQuotedReply() throws Exception {
    Spanned content = (Spanned) ((TextView) row(1).findViewById(R.id.content)).getText();
    // The quote line carries a clickable span holding the quoted reply's id.
    CommentReferenceSpan[] references = content.getSpans(0, content.length(), CommentReferenceSpan.class);
    assertEquals("50000010", references[0].postId);
    references[0].onClick(row(1).findViewById(R.id.content));
    // The click adds a popup to quotePopups. Its content loads asynchronously, so the test waits
    // until the quote view is visible.
    QuotePopup quote = fragment.quotePopups.get(0);
    await(() -> quote.findViewById(R.id.quote).getVisibility() == View.VISIBLE);
    assertTrue(quote.isShowing());
    assertEquals("Morning!", ((TextView) quote.findViewById(R.id.content)).getText().toString());
    // Tapping the quoted number closes every quote popup and opens the quoted reply's thread as a
    // new CommentsFragment. Here that thread is 50000001 again, so a different instance with the
    // same ARG_ID is expected.
    quote.findViewById(R.id.refId).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(fragment.quotePopups.isEmpty());
    CommentsFragment thread = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    assertEquals("50000001", thread.requireArguments().getString(CommentsFragment.ARG_ID));
    assertTrue(thread != fragment);
  }

  /**
   * A child index, not an adapter position; the two agree only while the list shows its top.
   */
  private View row(int position) {
    return list.getChildAt(position);
  }

  private String text(int row, int id) {
    return ((TextView) row(row).findViewById(id)).getText().toString();
  }

  private void relayout() {
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 3000);
  }

}
