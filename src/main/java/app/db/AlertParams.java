/*
 * Collects a dialog's settings as public fields; only the context and the LayoutInflater made from
 * it are fixed at construction.
 */
package app.db;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * AppCompat's AlertController.AlertParams, the fields DatabaseSchema.create reads: context,
 * inflater, icon, title, custom title, key listener, list adapter, item click listener, single
 * choice and the checked item.
 */
public final class AlertParams {
    public final Context a;
    public final LayoutInflater b;
    public Drawable c;
    public CharSequence d;
    public View e;
    public DialogInterface.OnKeyListener f;
    public ListAdapter g;
    public DialogInterface.OnClickListener h;
    /**
     * i starts false, so by default a list click closes the dialog.
     */
    public boolean i;
    /**
     * j starts at -1, meaning no item is checked.
     */
    public int j = -1;

    public AlertParams(Context context) {
        a = context;
        b = LayoutInflater.from(context);
    }
}
