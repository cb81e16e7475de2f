/*
 * Tests AsyncDiffer over a minimal ItemHolder adapter whose observer records each range
 * notification as text in updates. Items are id:text strings compared by BY_ID, so new text under
 * a known id reports a change and a new id an insertion. The first test lets DifferConfig choose
 * the executors and waits on the main looper with awaitMainThread. The others pass DifferSettings
 * with Runnable::run, so that diffing, and in two tests the commit too, happens on the calling
 * thread.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import adapter.ItemHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncDifferTest {

    /** Items are "id:text"; the id names the row, the text is its content. */
    static final DiffUtil.ItemCallback<String> BY_ID = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            // A string without a colon compares whole, because split then yields the entire
            // string.
            return oldItem.split(":")[0].equals(newItem.split(":")[0]);
        }

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            // Only a differing text under the same id produces a changed notification.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Views are blank and binding does nothing, because the tests observe only notifications and
     * data.
     */
    static final class Adapter extends ItemHolder<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    private final List<String> updates = new ArrayList<>();

    private Adapter adapterWith(String... items) {
        Adapter adapter = new Adapter();
        // Data is assigned directly, so the starting items produce no notifications.
        adapter.data = new ArrayList<>(Arrays.asList(items));
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                updates.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updates.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updates.add("removed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are recorded as from>to, without the item count.
                updates.add("moved " + fromPosition + ">" + toPosition);
            }
        });
        return adapter;
    }

    /**
     * Idles the main looper and retries until the check passes: up to 500 tries with 10 ms sleeps,
     * about five seconds.
     */
    private static void awaitMainThread(Runnable until) throws InterruptedException {
        for (int i = 0; i < 500 && !Thread.currentThread().isInterrupted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                until.run();
                return;
            } catch (AssertionError notYet) {
                Thread.sleep(10);
            }
        }
        // A final unguarded run, so a check that never passed throws its last AssertionError.
        until.run();
    }

    @Test
    public void aNewListUpdatesOnlyTheRowsThatChanged() throws InterruptedException {
        Adapter adapter = adapterWith("1:a", "2:b", "3:c");
        AsyncDiffer differ = new AsyncDiffer(adapter, new DifferConfig(BY_ID).build());
        List<String> committed = new ArrayList<>();

        differ.submitList(new ArrayList<>(Arrays.asList("1:a", "2:B", "3:c", "4:d")), () -> committed.add("done"));

        awaitMainThread(() -> assertEquals(Arrays.asList("done"), committed));
        // Two things changed: 4:d was added at the end and 2:b became 2:B at position 1; the
        // insert is expected to be reported before the change.
        assertEquals(Arrays.asList("inserted 3+1", "changed 1+1"), updates);
        assertEquals(Arrays.asList("1:a", "2:B", "3:c", "4:d"), adapter.data);
    }

    @Test
    public void anOlderDiffIsDroppedWhenANewerListWasSubmitted() throws InterruptedException {
        Adapter adapter = adapterWith("1:a");
        List<String> committed = new ArrayList<>();
        // Both diffs run on the caller's thread; their results wait on the main looper.
        AsyncDiffer differ = new AsyncDiffer(adapter, new app.db.DifferSettings(null, Runnable::run, BY_ID));

        // The first list is superseded before its result reaches the main looper, so its callback
        // never runs.
        differ.submitList(new ArrayList<>(Arrays.asList("1:x")), () -> committed.add("first"));
        differ.submitList(new ArrayList<>(Arrays.asList("1:a", "2:b")), () -> committed.add("second"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("second"), committed);
        // The surviving diff is taken against the original [1:a], so the only update is the
        // insertion at 1.
        assertEquals(Arrays.asList("inserted 1+1"), updates);
    }

    @Test
    public void listenersHearThePreviousAndCurrentListBeforeTheCommitCallback() {
        Adapter adapter = adapterWith("1:a");
        AsyncDiffer differ = new AsyncDiffer(adapter, new app.db.DifferSettings(Runnable::run, Runnable::run, BY_ID));
        List<String> heard = new ArrayList<>();
        // Listeners receive the previous and current lists, and are expected to hear them before
        // the commit callback.
        differ.listeners.add((AsyncListDiffer.ListListener<String>) (previous, current) -> heard.add(previous + ">" + current));

        differ.submitList(new ArrayList<>(Arrays.asList("1:b")), () -> heard.add("committed"));

        assertEquals(Arrays.asList("[1:a]>[1:b]", "committed"), heard);
    }

    @Test
    public void aNullRowIsADifferentItemFromAnItem() {
        // The only row is null, and the new list has 1:a.
        Adapter adapter = adapterWith((String) null);
        AsyncDiffer differ = new AsyncDiffer(adapter, new app.db.DifferSettings(Runnable::run, Runnable::run, BY_ID));

        differ.submitList(new ArrayList<>(Arrays.asList("1:a")), null);

        assertEquals(Arrays.asList("1:a"), adapter.data);
        // The null row is not treated as the same item as 1:a, so two notifications are expected
        // instead of one change.
        assertEquals(2, updates.size());
    }
}
