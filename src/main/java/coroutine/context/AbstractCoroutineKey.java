package coroutine.context;

import functions.KeyedOperation;
import lambdas.SafeCastFunction;

public abstract class AbstractCoroutineKey implements CoroutineKey {
   public final KeyedOperation safeCastKey;
   public final CoroutineKey topmostKey;

   public AbstractCoroutineKey(final CoroutineKey baseKey, final SafeCastFunction safeCastKey) {
      this.safeCastKey = safeCastKey;
      CoroutineKey key = baseKey;
      // A derived base key is replaced by its own topmostKey, so keys built on derived keys share
      // one root.
      if (baseKey instanceof AbstractCoroutineKey) {
         key = ((AbstractCoroutineKey) baseKey).topmostKey;
      }

      this.topmostKey = key;
   }
}
