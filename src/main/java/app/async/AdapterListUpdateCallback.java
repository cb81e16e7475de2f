package app.async;

import androidx.recyclerview.widget.ListUpdateCallback;

import extensions.AdapterExtension;

import adapter.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each update to the adapter's notify methods; the "+ 0" offsets leave positions unchanged.
 */
public final class AdapterListUpdateCallback implements ListUpdateCallback {

    public final ItemHolder adapter;

    public AdapterListUpdateCallback(ItemHolder adapter) {
        Intrinsics.checkNotNull(adapter, "mAdapter");
        this.adapter = adapter;
    }

    @Override
    public final void onRemoved(int i, int j) {
        ItemHolder itemHolder = this.adapter;
        AdapterExtension loader = itemHolder.extension;
        // When the extension is active and getItemCount() returns 0, the count grows by one, e.g.
        // (3, 2) becomes notifyItemRangeRemoved(3, 3).
        if (loader != null && loader.isActive() && itemHolder.getItemCount() == 0) {
            itemHolder.notifyItemRangeRemoved(i + 0, j + 1);
        } else {
            itemHolder.notifyItemRangeRemoved(i + 0, j);
        }
    }

    @Override
    public final void onMoved(int i, int j) {
        this.adapter.notifyItemMoved(i + 0, j + 0);
    }

    @Override
    public final void onInserted(int i, int j) {
        this.adapter.notifyItemRangeInserted(i + 0, j);
    }

    @Override
    public final void onChanged(int i, int j, Object obj) {
        this.adapter.notifyItemRangeChanged(i + 0, j, obj);
    }
}
