/*
 * Counts rows from data, so the row count always follows the list last given to setItems. setItems
 * keeps that list itself rather than a copy, and redraws every row after it is set.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import extensions.AdapterExtension;

import java.util.ArrayList;
import java.util.List;

/** The list adapter base: data holds the shown items, extension the optional load-more row; setItems shows a new list. */
public abstract class ItemHolder<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List data = new ArrayList();
    public AdapterExtension extension;

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItems(List items) {
        data = items;
        notifyDataSetChanged();
    }
}
