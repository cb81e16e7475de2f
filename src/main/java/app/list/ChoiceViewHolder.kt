/*
 * Handles taps on one row of a dialog's choice list. In multiple mode with a visible positive
 * button, a tap only moves the activated row, kept in the dialog's config, and redraws the
 * affected rows. Otherwise it reports the pick to the adapter's listener and may close the dialog.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButtons
import com.afollestad.materialdialogs.WhichButton
import ui.DialogHelper

class ChoiceViewHolder(view: View, val adapter: ChoiceAdapter) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
    val label: TextView

    override fun onClick(view: View) {
        val position = adapterPosition
        val dialog = adapter.builder
        if (adapter.multiple && DialogHelper.isVisible(
                        dialog.getActionButton(
                                WhichButton.POSITIVE
                        )
                )
        ) {
            // A stored value that is not an Int counts as no previous row, so only the tapped row
            // is refreshed.
            val previousExtra = dialog.config["activated_index"]
            val previous: Int? = if (previousExtra is Int) previousExtra else null
            dialog.config.put("activated_index", position)
            if (previous != null) {
                adapter.refreshItem(previous)
            }
            adapter.refreshItem(position)
        } else {
            val listener = adapter.listener
            if (listener != null) {
                listener.onItemClick(dialog, position, adapter.items[position])
            }
            // A dialog that has action buttons stays open here, as does one that is not
            // cancelable.
            if (dialog.cancelable && !dialog.hasActionButtons()) {
                dialog.dismiss()
            }
        }
    }

    init {
        view.setOnClickListener(this)
        // The row view must be a ViewGroup whose first child is a TextView, or these casts throw
        // ClassCastException.
        label = (view as ViewGroup).getChildAt(0) as TextView
    }
}
