/*
 * Binds each item's text into a list_item_choice row and marks the row at activatedIndex with the
 * activated state. That index is not held here: it is read from the dialog's config under
 * "activated_index" on every bind. A change there therefore shows only once the row is rebound.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.sytaren.dawnislandk.R

/**
 * The rows of a screen's list dialog (material-dialogs' plain list): each row a text; with
 * multiple, a tap only marks its row until the positive button is pressed, whose callback reads
 * activatedIndex.
 */
class ChoiceAdapter(
    val builder: MaterialDialog,
    val items: List<CharSequence>,
    val multiple: Boolean,
    val listener: Listener?,
) : RecyclerView.Adapter<ChoiceViewHolder>() {
    /** Hears of the item picked in the dialog. */
    fun interface Listener {
        fun onItemClick(dialog: MaterialDialog, index: Int, item: CharSequence)
    }

    /**
     * Null when the key is absent, which marks no row.
     */
    val activatedIndex: Int?
        get() = builder.config["activated_index"] as Int?

    fun refreshItem(index: Int) = notifyItemChanged(index)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChoiceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_choice, parent, false),
        this,
    )

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.label.text = items[position]
        // Moving the mark needs refreshItem on both the old index and the new one.
        holder.itemView.isActivated = position == activatedIndex
    }

    override fun getItemCount() = items.size
}
