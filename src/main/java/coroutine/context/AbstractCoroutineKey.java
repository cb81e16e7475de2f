/*
 * Base for context keys that keep a cast function and the root key of the chain they were built
 * on.
 */
package coroutine.context;

import kotlin.jvm.functions.Function1;

public abstract class AbstractCoroutineKey implements CoroutineKey {
   public final Function1<Object, Object> safeCastKey;
   public final CoroutineKey topmostKey;

   public AbstractCoroutineKey(final CoroutineKey baseKey, final Function1<Object, Object> safeCastKey) {
      this.safeCastKey = safeCastKey;
      CoroutineKey key = baseKey;
      // Collapses chains to their root: if C is built on B, which was built on a plain key A, both
      // B and C store A as topmostKey.
      if (baseKey instanceof AbstractCoroutineKey) {
         key = ((AbstractCoroutineKey) baseKey).topmostKey;
      }

      this.topmostKey = key;
   }
}
