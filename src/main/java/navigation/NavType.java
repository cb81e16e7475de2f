package navigation;

/** NavType: the type of a destination argument. */
public abstract class NavType {
}
