/*
 * Returns the first element of a list, or null when the list is empty.
 */
package collectionutils;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's List.firstOrNull. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
