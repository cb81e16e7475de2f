/*
 * The map is static, so every provider shares one cache for the whole process.
 */
package navigation;

import java.util.HashMap;

/** NavigatorProvider: the navigator names read from their annotations, cached by class. */
public class NavigatorProvider {
    public static final HashMap<Class<?>, String> annotationNames = new HashMap<>();
}
