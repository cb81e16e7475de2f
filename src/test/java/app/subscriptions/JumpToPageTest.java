/*
 * Runs the jump-to-page dialog against screens driven by ServerAppTest. The subscriptions helper
 * opens that page, inserts three feed rows and waits until page 1 shows its one row. jumpTo opens
 * the dialog from the menu, checks the cursor, types a page and submits. The tests then wait for
 * the chosen page, for a long-press unsubscribe to empty the list, and for the search screen to
 * move to page 2.
 */
package app.subscriptions;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.dawnislandk.data.local.entity.Feed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.ServerAppTest;
import com.sytaren.dawnislandk.screens.search.SearchFragment;
import com.sytaren.dawnislandk.screens.search.SearchFragmentTest;

import java.time.LocalDateTime;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jump to page on the subscriptions (MultiCaseLambda 11) and search (9) screens, and the unsubscribe (10). */
public class JumpToPageTest extends ServerAppTest {
    /** The subscriptions page, opened from the action bar, over three subscribed threads: one on page 1, two on page 2. */
    private SubscriptionPageFragment subscriptions() throws Exception {
        // The page fragment appears only after the menu tap is processed, so the code waits for
        // page(0) before using it.
        tapMenu(R.string.title_subscriptions);
        await(() -> page(0) != null);
        SubscriptionPageFragment screen = page(0);
        LocalDateTime time = LocalDateTime.of(2024, 5, 1, 12, 0);
        // insertFeeds is a suspend function, so it runs under runBlocking with the continuation c
        // passed by hand.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> screen.viewModel.feedDao().insertFeeds(Arrays.asList(
                new Feed(1, 1, "10", "", "nmbxd", time), new Feed(1, 2, "20", "", "nmbxd", time), new Feed(2, 2, "30", "", "nmbxd", time)), c));
        // Page 1 holds only thread 10, so one row means the insert has reached the screen.
        await(() -> screen.adapter.getItemCount() == 1);
        return screen;
    }

    @Test
    public void subscriptionsJumpToTheChosenPage() throws Exception {
        SubscriptionPageFragment screen = subscriptions();
        jumpTo("2");
        await(() -> screen.adapter.getItemCount() == 2);
        // The first row of page 2 is thread 20, labelled with No. before its id.
        assertEquals("No.20", screen.adapter.label.invoke(screen.adapter.data.get(0)));
    }

    @Test
    public void unsubscribeAsksThenRemovesTheThread() throws Exception {
        SubscriptionPageFragment screen = subscriptions();
        // Long-pressing the only row opens a confirmation, which submitDialog accepts.
        row(screen.binding.refreshAndRv.recyclerView, 0).performLongClick();
        submitDialog();
        await(() -> screen.adapter.getItemCount() == 0);
    }

    @Test
    public void searchJumpsToTheChosenPage() throws Exception {
        // The search screen is opened with the search helper for the query the.
        SearchFragment screen = SearchFragmentTest.search(this, "the");
        await(() -> screen.adapter.getItemCount() == 2);
        jumpTo("2");
        // The view model's page moves to 2 first. The server's page 2 has no results, so the list
        // then empties.
        await(() -> screen.viewModel.currentPage == 2);
        assertEquals(0, screen.adapter.getItemCount());
    }

    /** Taps Jump to page, checks the cursor ends the prefilled page, types page and submits. */
    private void jumpTo(String page) {
        tapMenu(R.string.jump_to_page);
        // The dialog's custom view is the page field.
        EditText field = (EditText) DialogCustomViewExtKt.getCustomView((MaterialDialog) ShadowDialog.getLatestDialog());
        // The dialog opens with the current page filled in and the cursor at its end.
        assertEquals(field.length(), field.getSelectionStart());
        field.setText(page);
        submitDialog();
    }
}
