/*
 * Stores a context as a left-leaning chain in which each node holds the rest of the chain and one
 * element. Lookups check the newest element first, and fold visits the oldest first because left
 * folds before element. minusKey rebuilds only the nodes above the removed element.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

/** A context of two or more elements: the left part and the element added last. */
public final class CombinedContext implements CoroutineContext {
   private final CoroutineContext left;
   private final CoroutineElement element;

   public CombinedContext(CoroutineContext left, CoroutineElement element) {
      this.left = left;
      this.element = element;
   }

   @Override
   public CoroutineElement get(CoroutineKey key) {
      CoroutineElement found = element.get(key);
      return found != null ? found : left.get(key);
   }

   @Override
   public Object fold(Object initial, Function2<Object, Object, Object> operation) {
      return operation.invoke(left.fold(initial, operation), element);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return extensions.DialogExtensions.plusContext(this, context);
   }

   @Override
   public CoroutineContext minusKey(CoroutineKey key) {
      if (element.get(key) != null) {
         return left;
      }
      CoroutineContext newLeft = left.minusKey(key);
      // Nothing was removed further down, so the same instance comes back and callers can spot no
      // change by identity.
      if (newLeft == left) {
         return this;
      }
      // When only element remains, it stands alone rather than in a node with an empty left.
      return newLeft == EmptyCoroutineContext.instance ? element : new CombinedContext(newLeft, element);
   }
}
