package app.db;

import android.content.Context;
import android.widget.ArrayAdapter;

/** AppCompat's AlertController.CheckedItemAdapter: list items of the given layout. */
public final class g_2 extends ArrayAdapter<CharSequence> {
    public g_2(Context context, int layout) {
        super(context, layout, android.R.id.text1);
    }
}
