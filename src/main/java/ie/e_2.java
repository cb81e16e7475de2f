/*
 * Recurses up the containing declarations, adding one name for each hd.g_2 owner, on top of the
 * enclosing package's name.
 */
package ie;

import names.PackagePath;

/** A class descriptor's fully qualified name. */
public final class e_2 {
   private e_2() {
   }

   public static PackagePath g(hd.g_2 descriptor) {
      Object owner = descriptor.getContainingDeclaration();
      if (owner instanceof hd.g_2) {
         // For example, Inner in Outer in package p: g(Outer) gives p.Outer, and adding Inner
         // gives p.Outer.Inner.
         return g((hd.g_2) owner).child(descriptor.getName());
      }
      // Any other kind of owner starts from ROOT, so the result has no package prefix.
      PackagePath packageName = owner instanceof descriptors.PackageNode ? ((descriptors.PackageNode) owner).fqName : PackagePath.ROOT;
      return packageName.child(descriptor.getName());
   }
}
