/*
 * Mutable options collector: an AnimOptions for animations, a single-top flag, and a popUpTo
 * target where -1 means none.
 */
package navigation;

import options.AnimOptions;

/** NavOptionsBuilder of the navOptions DSL. */
public class NavOptionsBuilder {
    public final AnimOptions optionsBuilder = new AnimOptions();
    public boolean launchSingleTop;
    public int popUpToId = -1;
    public boolean popUpToInclusive;
}
