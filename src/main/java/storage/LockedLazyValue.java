/*
 * Computes once under the storage's lock, then returns the stored value.
 */
package storage;

import kotlin.jvm.functions.Function0;

/** A lazy value of a LockedStorage: computed once, under the storage's lock. */
public final class LockedLazyValue implements LazyValueRef {
   private final LockedStorage storage;
   private Function0 computable;
   private Object value;

   public LockedLazyValue(LockedStorage storage, Function0 computable) {
      this.storage = storage;
      this.computable = computable;
   }

   @Override
   public Object compute() {
      synchronized (storage.lock) {
         if (computable != null) {
            value = computable.invoke();
            // Cleared only after invoke returns, so a throw leaves it set and the next call
            // retries; a null result still counts as computed.
            computable = null;
         }
         return value;
      }
   }
}
