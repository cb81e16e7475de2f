/*
 * Two callbacks: a change at one position carrying a payload, and a change of the whole list's
 * state code.
 */
package paging;

/** Told when a listed item or the list's state changes. */
public interface ItemStateListener {
    void onItemChanged(int position, Object payload);

    void onStateChanged(int state);
}
