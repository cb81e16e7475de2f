/*
 * Each controller holds its context, its own new NavigatorProvider, and a graph and current
 * destination that stay null until assigned. The two accessors only return those fields, so they
 * give null before a graph is set.
 */
package navigation;

import android.content.Context;

/** NavController as the copied pieces read it: its context, navigators, graph and current destination. */
public class NavigationController {
    public final Context context;
    public final NavigatorProvider navigatorProvider = new NavigatorProvider();
    public DestinationGraph graph;
    public Destination currentDestination;

    public NavigationController(Context context) {
        this.context = context;
    }

    public Destination currentDestination() {
        return currentDestination;
    }

    public DestinationGraph graph() {
        return graph;
    }
}
