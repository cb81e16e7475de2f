/*
 * ArrayAdapter of CharSequence items whose rows come from the given layout, with each item's text
 * put in its android.R.id.text1 view.
 */
package app.db;

import android.content.Context;
import android.widget.ArrayAdapter;

/** AppCompat's AlertController.CheckedItemAdapter: list items of the given layout. */
public final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public CheckedItemAdapter(Context context, int layout) {
        super(context, layout, android.R.id.text1);
    }
}
