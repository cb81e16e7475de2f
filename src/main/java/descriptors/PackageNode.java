/*
 * Holds only the fragment's package path, which is fixed at construction.
 */
package descriptors;

import names.PackagePath;

/** A package fragment: the classes declared in one package. */
public class PackageNode {
   public final PackagePath fqName;

   public PackageNode(PackagePath fqName) {
      this.fqName = fqName;
   }
}
