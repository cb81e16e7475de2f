/*
 * Static helper only; it builds contexts and never changes base or context.
 */
package extensions;

import coroutine.context.CombinedContext;
import coroutine.context.CoroutineContext;
import coroutine.context.CoroutineElement;
import coroutine.context.EmptyCoroutineContext;

/** CoroutineContext.plus: the elements of context are added to base, replacing those of equal key. */
public final class DialogExtensions {
   private DialogExtensions() {
   }

   public static CoroutineContext plusContext(CoroutineContext base, CoroutineContext context) {
      // An empty context adds nothing, so base comes back unchanged.
      if (context == EmptyCoroutineContext.instance) {
         return base;
      }
      // The fold starts from base and handles one element of context at a time. Each element's key
      // is removed from the accumulator first, and the element is then appended last. For example,
      // base {A} plus {A'} removes A, leaves an empty context, and so yields A' alone.
      return (CoroutineContext) context.fold(base, (acc, element) -> {
         CoroutineElement added = (CoroutineElement) element;
         CoroutineContext removed = ((CoroutineContext) acc).minusKey(added.getKey());
         return removed == EmptyCoroutineContext.instance ? added : new CombinedContext(removed, added);
      });
   }
}
