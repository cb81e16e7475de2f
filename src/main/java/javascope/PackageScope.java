/*
 * Holds a package node and the resolver context in final fields, set once by the constructor.
 */
package javascope;

/** The scope of a Java package: the package and the resolver context. */
public final class PackageScope {
   public final descriptors.PackageNode ownerPackage;
   public final ResolverContext context;

   public PackageScope(descriptors.PackageNode ownerPackage, ResolverContext context) {
      this.ownerPackage = ownerPackage;
      this.context = context;
   }
}
