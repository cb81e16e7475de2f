/*
 * Gives item entries either by index or as one list.
 */
package app.camera;

import items.ItemEntry;

import java.util.List;

public interface ItemSource {
    ItemEntry getItem(int index);

    List getItems();
}
