/*
 * Singleton visibility named "protected_static" that prints as protected with a marker comment and
 * normalizes to plain protected; its comparisons are inherited from Visibility.
 */
package visibility;

import descriptors.ProtectedVisibility;
import descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
   public static final ProtectedStaticVisibility instance = new ProtectedStaticVisibility();

   public ProtectedStaticVisibility() {
      super("protected_static", true);
   }

   @Override
   public String internalName() {
      return "protected/*protected static*/";
   }

   @Override
   public Visibility normalize() {
      return ProtectedVisibility.instance;
   }
}
