/*
 * Singleton visibility for members that are both protected and package-visible; it normalizes to
 * protected and prints as protected with a marker comment.
 */
package visibility;

import descriptors.InternalVisibility;
import descriptors.PrivateToThisVisibility;
import descriptors.PrivateVisibility;
import descriptors.ProtectedVisibility;
import descriptors.Visibility;

import java.util.Objects;

public final class ProtectedAndPackageVisibility extends Visibility {
   public static final ProtectedAndPackageVisibility instance = new ProtectedAndPackageVisibility();

   public ProtectedAndPackageVisibility() {
      super("protected_and_package", true);
   }

   @Override
   public Integer compareVisibility(Visibility visibility) {
      // Starts null so the internal case below can return it unchanged.
      Integer result = null;
      if (Objects.equals(this, visibility)) {
         return 0;
      } else if (visibility == InternalVisibility.instance) {
         // not comparable
         return result;
      } else {
         boolean isPrivate;
         if (visibility == PrivateVisibility.instance || visibility == PrivateToThisVisibility.instance) {
            isPrivate = true;
         } else {
            isPrivate = false;
         }

         // Private and private-to-this give 1, meaning this one is more visible; every other
         // visibility except internal and this one gives -1.
         if (!isPrivate) {
            result = -1;
         } else {
            result = 1;
         }

         return result;
      }
   }

   @Override
   public String internalName() {
      return "protected/*protected and package*/";
   }

   @Override
   public Visibility normalize() {
      return ProtectedVisibility.instance;
   }
}
