/*
 * Holds a list item together with its position for use as both a click and a long-click listener.
 */
package app.notification;

import app.click.ClickListener;
import app.click.LongClickListener;

import app.model.Item;

public final class ListItemHolder implements ClickListener, LongClickListener {
    public final int position;
    public final Item item;

    public ListItemHolder(Item item, int position) {
        this.position = position;
        this.item = item;
    }
}
