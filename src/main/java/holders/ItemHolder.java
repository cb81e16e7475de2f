package holders;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The list adapter base under this name (see adapter.ItemHolder): setItems shows a new list. */
public abstract class ItemHolder<VH extends RecyclerView.ViewHolder> extends adapter.ItemHolder<VH> {
    public void setItems(List items) {
        data = items;
        notifyDataSetChanged();
    }
}
