package storage;

import functions.NoArgOperation;

/** A lazy value of a LockedStorage: computed once, under the storage's lock. */
public final class LockedLazyValue implements LazyValueRef {
   private final LockedStorage storage;
   private NoArgOperation computable;
   private Object value;

   public LockedLazyValue(LockedStorage storage, NoArgOperation computable) {
      this.storage = storage;
      this.computable = computable;
   }

   @Override
   public Object compute() {
      synchronized (storage.lock) {
         if (computable != null) {
            value = computable.invoke();
            computable = null;
         }
         return value;
      }
   }
}
