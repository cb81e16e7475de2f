/*
 * Models one enum entry as a class whose container is the enum itself. Instances come only from
 * create, which stores the enum as containingClass. Every field is public and fixed at
 * construction. getName and getContainingDeclaration hand back those stored values. The entry's
 * member names stay behind the LazyValueRef the caller supplies, and this class never computes
 * them itself.
 */
package descriptors;

import model.ClassModel;
import names.Identifier;
import storage.LazyValueRef;
import storage.StorageManager;

/** The synthetic class of an enum entry: owner enum, entry name, member names, annotations, source. */
public final class ClassNodes implements ClassModel {
   public final StorageManager storage;
   public final Object containingClass;
   public final Identifier name;
   public final LazyValueRef enumMemberNames;
   public final Object annotations;
   public final Object source;

   private ClassNodes(StorageManager storage, Object containingClass, Identifier name, LazyValueRef enumMemberNames, Object annotations, Object source) {
      this.storage = storage;
      this.containingClass = containingClass;
      this.name = name;
      this.enumMemberNames = enumMemberNames;
      this.annotations = annotations;
      this.source = source;
   }

   public static ClassNodes create(StorageManager storage, Object enumClass, Identifier name, LazyValueRef enumMemberNames, Object annotations, Object source) {
      return new ClassNodes(storage, enumClass, name, enumMemberNames, annotations, source);
   }

   @Override
   public Identifier getName() {
      return name;
   }

   @Override
   public Object getContainingDeclaration() {
      return containingClass;
   }
}
