/*
 * Holds a dialog's title, icon and list settings as plain public fields with no behaviour of its
 * own; ControllerAlertDialog.onCreate reads them.
 */
package app.db;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * AppCompat's AlertController, the fields DatabaseSchema.create sets: custom title, title, its view,
 * icon and icon id, icon view, the three list layouts, the adapter, the checked item and the list.
 * ControllerAlertDialog hands them to the real AlertDialog when it is created.
 */
public final class AlertController {
    public final DialogInterface dialog;
    public View o;
    public CharSequence d_3;
    public TextView m;
    public Drawable k;
    public int j;
    public ImageView l;
    /**
     * s, t and u default to AppCompat's select-dialog, single-choice and list-item layouts.
     */
    public int s = androidx.appcompat.R.layout.abc_select_dialog_material;
    public int t = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
    public int u = androidx.appcompat.R.layout.select_dialog_item_material;
    public ListAdapter p;
    /**
     * q of -1 means no checked row; onCreate checks a row only when q is above -1.
     */
    public int q = -1;
    public ListView e;

    public AlertController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
