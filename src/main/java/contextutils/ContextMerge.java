/*
 * Merges contexts with CoroutineContext.plus, so an element in added replaces an element with the
 * same key in original.
 */
package contextutils;

import kotlin.coroutines.CoroutineContext;

/** The context of a new coroutine: the scope's context with the added one. */
public final class ContextMerge {
    private ContextMerge() {
    }

    public static CoroutineContext combine(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        return original.plus(added);
    }
}
