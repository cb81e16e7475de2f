package deserialized;

import kotlin.jvm.functions.Function0;

/** Annotations computed on first use, under the storage. */
public final class LazyAnnotations {
   private final storage.LazyValueRef annotations;

   public LazyAnnotations(storage.StorageManager storage, Function0 compute) {
      // Locked storage gets a LockedLazyValue, while any other storage gets a plain method
      // reference that runs compute again on every getAnnotations call.
      this.annotations = storage instanceof storage.LockedStorage
            ? new storage.LockedLazyValue((storage.LockedStorage) storage, compute)
            : compute::invoke;
   }

   public java.util.List<?> getAnnotations() {
      // The result is cast to List, so a compute that returns anything else fails here.
      return (java.util.List<?>) annotations.compute();
   }
}
