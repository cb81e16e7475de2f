/*
 * Looks up a resource id by its name and type through getIdentifier, searching only the app's own
 * package.
 */
package common;

import android.content.Context;

/** Resource lookups in the app's own package. */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    /** 0 when there is no such resource. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
