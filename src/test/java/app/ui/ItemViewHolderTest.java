/*
 * ItemViewHolder looks a row's child up by id and keeps it. Later calls return the stored view
 * even after it has left the row, and getViewOrNull gives null for an id that is not present.
 */
package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemViewHolderTest {

    @Test
    public void rowViewsAreFoundByIdOnceAndKept() {
        FrameLayout row = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView title = new TextView(row.getContext());
        title.setId(7);
        row.addView(title);
        ItemViewHolder holder = new ItemViewHolder(row);

        assertSame(title, holder.getView(7));
        row.removeView(title);
        // The title was removed from the row, so this view can only come from the holder's stored
        // copy.
        assertSame(title, holder.getView(7));
        // No child has id 8, so the lookup gives null instead of throwing.
        assertNull(holder.getViewOrNull(8));
    }
}
