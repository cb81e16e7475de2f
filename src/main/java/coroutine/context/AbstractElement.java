/*
 * Base for a context element that is itself a one-entry context keyed by its own key; plus, get
 * and minusKey hand this element to shared helper methods.
 */
package coroutine.context;

import extensions.DialogExtensions;
import kotlin.jvm.functions.Function2;
import tint.SeekBarTinter;

public abstract class AbstractElement implements CoroutineElement {
   public final CoroutineKey key;

   public AbstractElement(CoroutineKey key) {
      this.key = key;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return DialogExtensions.plusContext(this, context);
   }

   @Override
   public final Object fold(Object initial, Function2<Object, Object, Object> operation) {
      // With a single entry, folding is one call of operation with the initial value and this
      // element.
      return operation.invoke(initial, this);
   }

   @Override
   public CoroutineContext minusKey(CoroutineKey key) {
      return SeekBarTinter.minusKeyOf(this, key);
   }

   @Override
   public final CoroutineKey getKey() {
      return this.key;
   }

   @Override
   public CoroutineElement get(CoroutineKey key) {
      return SeekBarTinter.getElementOf(this, key);
   }
}
