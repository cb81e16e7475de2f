/*
 * Minimal destination: a mutable int id plus a link to the enclosing graph, which
 * DestinationGraph.findNode follows upward.
 */
package navigation;

/**
 * NavDestination as the copied Navigation pieces read it: its id and the graph that holds it.
 * Navigation 2.4 and later, whose internals the repo copies, needs a newer androidx.core than the
 * build can take, so the navigation names are the app's own.
 */
public class Destination {
    /**
     * Null for a root graph; the upward search in findNode stops there.
     */
    public DestinationGraph parent;
    public int id;
}
