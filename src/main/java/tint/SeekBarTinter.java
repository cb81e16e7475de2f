/*
 * Implements a lone context element's lookups by key equality: minusKeyOf gives the empty context
 * on a matching key and the element itself otherwise, and getElementOf gives the element on a
 * match and null otherwise.
 */
package tint;

import coroutine.context.CoroutineContext;
import coroutine.context.CoroutineElement;
import coroutine.context.CoroutineKey;
import coroutine.context.EmptyCoroutineContext;

/** A single element's get and minusKey: it matches only its own key. */
public final class SeekBarTinter {
   private SeekBarTinter() {
   }

   public static CoroutineContext minusKeyOf(CoroutineElement element, CoroutineKey key) {
      return element.getKey().equals(key) ? EmptyCoroutineContext.instance : element;
   }

   public static CoroutineElement getElementOf(CoroutineElement element, CoroutineKey key) {
      return element.getKey().equals(key) ? element : null;
   }
}
