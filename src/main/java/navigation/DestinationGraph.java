/*
 * A graph destination keeps its direct children in a sparse array keyed by int id, and resolves an
 * id first among them and then through its chain of parents.
 */
package navigation;

import androidx.collection.SparseArrayCompat;

/** NavGraph: a destination holding other destinations by id, one of them its start. */
public class DestinationGraph extends Destination {
    public final SparseArrayCompat<Destination> nodes = new SparseArrayCompat<>();
    public int startDestinationId;

    /** The node with this id in this graph, or with searchParents in a graph around it; else null. */
    public final Destination findNode(int resId, boolean searchParents) {
        Destination node = nodes.get(resId);
        if (node != null) {
            return node;
        }
        // Each step climbs one parent until a match or the root; with searchParents false a local
        // miss is null at once. Subgraphs held as nodes are never searched into.
        return searchParents && parent != null ? parent.findNode(resId, true) : null;
    }
}
