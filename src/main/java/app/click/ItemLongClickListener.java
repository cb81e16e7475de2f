/*
 * Long-press counterpart of the item click callback, taking the same three arguments.
 */
package app.click;

import android.view.View;

import adapter.ItemHolder;

public interface ItemLongClickListener {
    void onItemLongClick(ItemHolder viewHolder, View view, int pos);
}
