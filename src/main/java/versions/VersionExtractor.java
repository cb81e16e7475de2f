/*
 * Has a single method; each implementation decides how it reads its version.
 */
package versions;

import android.content.Context;

/** Reads a library version from the app's context. */
public interface VersionExtractor {
    String extract(Context context);
}
