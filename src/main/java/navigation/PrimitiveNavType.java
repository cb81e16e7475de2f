package navigation;

/** A NavType of a primitive argument (int, long, float, bool). */
public abstract class PrimitiveNavType extends NavType {
}
