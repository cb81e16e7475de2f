/*
 * Inflates the platform single-choice row for each holder and sets its text from items. A row is
 * checked only when its position equals selectedPosition, so null checks none. Clicks go through
 * DispatchLambda, which is handed the holder itself.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a single-choice list (the date picker's month row); a click selects it through
 * DispatchLambda kind 0. No screen of the app shows such a list: the served date-picker library's
 * own rows do this in its dialogs.
 */
class ItemHolder(view: View, val adapter: ChoiceListAdapter) : RecyclerView.ViewHolder(view) {
    init {
        // Set once when the holder is made, not on every bind, so a recycled holder keeps the same
        // listener.
        view.setOnClickListener(DispatchLambda(this, 0)::invoke)
    }
}

/** A single-choice list: the row at selectedPosition is checked; onItemSelected hears of each choice. */
class ChoiceListAdapter(
    val items: List<CharSequence>,
    var selectedPosition: Int?,
    val onItemSelected: (Int) -> Unit,
) : RecyclerView.Adapter<ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false),
        this,
    )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val row = holder.itemView as CheckedTextView
        row.text = items[position]
        // Nothing here redraws rows when selectedPosition changes; only rows bound afterwards
        // reflect it.
        row.isChecked = position == selectedPosition
    }

    override fun getItemCount() = items.size
}
