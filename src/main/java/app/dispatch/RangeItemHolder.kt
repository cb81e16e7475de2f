/*
 * Shows the numbers of range, shifted by one, as plain text rows and marks the selected one
 * through its activated state. A click goes through DispatchLambda with the holder.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list of numbers (the date picker's year row); a click picks its number through
 * DispatchLambda kind 1. No screen of the app shows such a list: the served date-picker library's
 * own rows do this in its dialogs.
 */
class RangeItemHolder(view: View, val adapter: RangeAdapter) : RecyclerView.ViewHolder(view) {
    init {
        view.setOnClickListener(DispatchLambda(this, 1)::invoke)
    }
}

/** A list of the numbers after range.first up to range.last; onItemSelected hears of the picked number, select marks it. */
class RangeAdapter(val range: IntRange, val onItemSelected: (Int) -> Unit) : RecyclerView.Adapter<RangeItemHolder>() {
    /**
     * While null, no row is activated.
     */
    var selected: Int? = null

    fun select(number: Int) {
        selected = number
        // Redraws every row so the old mark is cleared as well as the new one set.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RangeItemHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false),
        this,
    )

    override fun onBindViewHolder(holder: RangeItemHolder, position: Int) {
        // Position 0 shows range.first + 1. For 2000..2005 the five rows read 2001 to 2005,
        // matching the 5 that getItemCount gives.
        val number = range.first + 1 + position
        (holder.itemView as TextView).text = number.toString()
        holder.itemView.isActivated = number == selected
    }

    override fun getItemCount() = range.last - range.first
}
