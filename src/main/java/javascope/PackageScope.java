package javascope;

/** The scope of a Java package: the package and the resolver context. */
public final class PackageScope {
   public final descriptors.PackageNode ownerPackage;
   public final androidx.fragment.app.g_2 context;

   public PackageScope(descriptors.PackageNode ownerPackage, androidx.fragment.app.g_2 context) {
      this.ownerPackage = ownerPackage;
      this.context = context;
   }
}
