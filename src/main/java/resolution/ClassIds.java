/*
 * Builds a class id by walking up the containing declarations until it reaches a package.
 */
package resolution;

import descriptors.PackageNode;
import model.ClassModel;
import names.ClassIdentifier;

/** The class id of a class descriptor, from its containers; null for a local class. */
public final class ClassIds {
   private ClassIds() {
   }

   public static ClassIdentifier classIdOf(ClassModel descriptor) {
      Object owner = descriptor.getContainingDeclaration();
      if (owner instanceof PackageNode) {
         return new ClassIdentifier(((PackageNode) owner).fqName, descriptor.getName());
      }
      if (owner instanceof ClassModel) {
         // For B nested in A in package p, this yields p/A and then nests B; an owner that is
         // neither a package nor a class anywhere on the way gives null.
         ClassIdentifier outer = classIdOf((ClassModel) owner);
         return outer != null ? outer.nested(descriptor.getName()) : null;
      }
      return null;
   }
}
