/*
 * Applies the title, icon and list kept in O just as the dialog is created, then lets AlertDialog
 * build itself.
 */
package app.db;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog; O holds what DatabaseSchema.create set, handed to the dialog when it is
 * created. q resolves the dialog theme: an explicit theme id, else the context's alertDialogTheme.
 */
public final class ControllerAlertDialog extends AlertDialog {
    public final AlertController O = new AlertController(this);

    public ControllerAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static int q(Context context, int theme) {
        // The top byte of a resource id is its package, so any value of 1 or more counts as a real
        // id: 0x7f000001 is returned as is, while 0 falls back to the attribute.
        if (((theme >>> 24) & 0xff) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A custom title view takes precedence; the plain title and icon are set only without one.
        if (O.o != null) {
            setCustomTitle(O.o);
        } else {
            setTitle(O.d_3);
            if (O.k != null) {
                setIcon(O.k);
            }
        }
        if (O.e != null) {
            O.e.setAdapter(O.p);
            if (O.q > -1) {
                O.e.setItemChecked(O.q, true);
            }
            setView(O.e);
        }
        // The settings go in before super.onCreate, so AlertDialog builds its content with them
        // already in place.
        super.onCreate(savedInstanceState);
    }
}
