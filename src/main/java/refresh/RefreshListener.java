/*
 * A single callback with no arguments; any loading state stays with whatever implements it.
 */
package refresh;

/** Told when a pull on a list asks for its content to be loaded again. */
public interface RefreshListener {
    void onRefresh();
}
