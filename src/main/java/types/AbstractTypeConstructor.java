/*
 * Keeps a storage manager and the class it belongs to, both fixed at construction; each subclass
 * supplies computeSuperTypes, and this class neither caches nor checks the list that method
 * returns.
 */
package types;

import storage.StorageManager;

/** The type constructor of a class: it knows its class and computes its supertypes. */
public abstract class AbstractTypeConstructor {
   public final StorageManager storageManager;
   private final Object classDescriptor;

   protected AbstractTypeConstructor(StorageManager storageManager, Object classDescriptor) {
      this.storageManager = storageManager;
      this.classDescriptor = classDescriptor;
   }

   public Object getClassDescriptor() {
      return classDescriptor;
   }

   public abstract java.util.List<Object> computeSuperTypes();
}
