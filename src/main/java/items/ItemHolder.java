package items;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter base under this name: see adapter.ItemHolder. */
public abstract class ItemHolder<VH extends RecyclerView.ViewHolder> extends adapter.ItemHolder<VH> {
}
