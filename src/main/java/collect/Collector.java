/*
 * A pair of callbacks for a tree walk; each one receives the node and its depth.
 */
package collect;

import tree.Node;

/** Visits the nodes of a tree: collect on the way down, onEmpty on the way back up. */
public interface Collector {
    void collect(Node node, int depth);

    void onEmpty(Node node, int depth);
}
