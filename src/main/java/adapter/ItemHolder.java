package adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;

import extensions.AdapterExtension;

import java.util.ArrayList;
import java.util.List;

/** The list adapter base (also named items.ItemHolder): data holds the shown items, extension the optional load-more row. */
public abstract class ItemHolder<VH extends RecyclerView.ViewHolder> extends v0_2<VH> {
    public List data = new ArrayList();
    public AdapterExtension extension;

    @Override
    public int getItemCount() {
        return data.size();
    }
}
