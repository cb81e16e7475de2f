/*
 * Singleton visibility named "package" that reports itself more visible than the two private
 * visibilities, normalizes to protected, and prints as public with a package marker comment.
 */
package visibility;

import descriptors.PrivateToThisVisibility;
import descriptors.PrivateVisibility;
import descriptors.ProtectedVisibility;
import descriptors.Visibility;

public final class PackageVisibility extends Visibility {
   public static final PackageVisibility instance = new PackageVisibility();

   public PackageVisibility() {
      super("package", false);
   }

   @Override
   public Integer compareVisibility(Visibility visibility) {
      // Ordering result: 0 for itself, 1 when the other is private or private-to-this, and -1 for
      // every other visibility, so it never returns null.
      if (this == visibility) {
         return 0;
      } else {
         boolean isPrivate;
         if (visibility == PrivateVisibility.instance || visibility == PrivateToThisVisibility.instance) {
            isPrivate = true;
         } else {
            isPrivate = false;
         }

         Integer result;
         if (isPrivate) {
            result = 1;
         } else {
            result = -1;
         }

         return result;
      }
   }

   @Override
   public String internalName() {
      return "public/*package*/";
   }

   @Override
   public Visibility normalize() {
      return ProtectedVisibility.instance;
   }
}
