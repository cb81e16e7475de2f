/*
 * Pairs a Context with the controller's NavigatorProvider; both are fixed when it is built.
 */
package navigation;

import android.content.Context;

/** NavInflater: reads navigation graphs for a controller with its navigators. */
public class GraphInflater {
    public final Context context;
    public final NavigatorProvider navigatorProvider;

    public GraphInflater(Context context, NavigatorProvider navigatorProvider) {
        this.context = context;
        this.navigatorProvider = navigatorProvider;
    }
}
