/*
 * Callback that receives an item's holder, the clicked view and the item's position.
 */
package app.click;

import android.view.View;

import adapter.ItemHolder;

public interface ItemClickListener {
    void onItemClick(ItemHolder viewHolder, View view, int pos);
}
