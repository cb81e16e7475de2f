/*
 * Implementers return the nodes next to current as any Iterable.
 */
package graph;

/** The nodes next to a node, for a depth-first walk of a graph (kotlin-reflect's DFS.Neighbors). */
public interface Neighbors {
    Iterable<?> getNeighbors(Object current);
}
