/*
 * Passes a clicked list position to the listener in params.h, with controller.dialog as the
 * dialog, then may close that dialog.
 */
package app.db;

import android.view.View;
import android.widget.AdapterView;

/**
 * The item click listener of an alert dialog's list (kind 0): tells the parameters' listener which
 * item was clicked, and closes the dialog unless it is a single-choice list.
 */
public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final int kind;
    public final AlertController controller;

    public AlertItemClickListener(AlertParams params, int kind, AlertController controller) {
        this.params = params;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.h.onClick(controller.dialog, position);
        // With params.i set the dialog stays open after the click; otherwise it is dismissed right
        // after the listener returns.
        if (!params.i) {
            controller.dialog.dismiss();
        }
    }
}
