/*
 * Copies the set into a new ArrayList, so the caller can change the list without touching the set.
 */
package util;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Set;

/** Glide's Util.getSnapshot as an ArrayList. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static ArrayList snapshot(Set set) {
        return new ArrayList(Util.getSnapshot(set));
    }
}
