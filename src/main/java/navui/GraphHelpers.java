/*
 * Finds the leaf start destination of a graph by descending through the start ids of nested
 * graphs.
 */
package navui;

import navigation.Destination;
import navigation.DestinationGraph;

/** NavGraph.findStartDestination: follows start destinations down through nested graphs. */
public final class GraphHelpers {
    private GraphHelpers() {
    }

    public static Destination findStartDestination(DestinationGraph graph) {
        Destination start = graph.findNode(graph.startDestinationId, true);
        while (start instanceof DestinationGraph) {
            DestinationGraph nested = (DestinationGraph) start;
            // The lookup may also search parents; when a nested graph's start id matches nothing,
            // the loop stops and that nested graph itself is returned.
            Destination next = nested.findNode(nested.startDestinationId, true);
            if (next == null) {
                break;
            }
            start = next;
        }
        // Null only when the top graph's own start id is found nowhere.
        return start;
    }
}
