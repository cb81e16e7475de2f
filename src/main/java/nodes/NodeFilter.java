/*
 * A predicate given both the search root and the candidate element.
 */
package nodes;

import tree.Leaf;

/** Decides whether an element under a root matches. */
public interface NodeFilter {
    boolean accept(Leaf root, Leaf element);
}
