/*
 * Base class of the singleton visibilities. Each subclass fixes a name and a public-API flag.
 * Comparison gives a rank only to the four kinds known here, and any other subclass gets none.
 */
package descriptors;

/**
 * A declaration's visibility. Two visibilities compare by rank (private kinds below internal and
 * protected); equal ranks, or a visibility without a rank, are not comparable (null).
 */
public abstract class Visibility {
   public final String name;
   public final boolean isPublicAPI;

   protected Visibility(String name, boolean isPublicAPI) {
      this.name = name;
      this.isPublicAPI = isPublicAPI;
   }

   public Integer compareVisibility(Visibility visibility) {
      // The identity check comes first, so comparing a visibility with itself gives 0, even for
      // unranked kinds.
      if (this == visibility) {
         return 0;
      }
      Integer first = rank(this);
      Integer second = rank(visibility);
      // Ranks subtract, so private against protected gives 0 - 1 = -1 and protected against
      // private gives 1, while private against private_to_this (both 0) gives null.
      return first == null || second == null || first.equals(second) ? null : first - second;
   }

   private static Integer rank(Visibility visibility) {
      if (visibility instanceof PrivateVisibility || visibility instanceof PrivateToThisVisibility) {
         return 0;
      }
      if (visibility instanceof InternalVisibility || visibility instanceof ProtectedVisibility) {
         return 1;
      }
      return null;
   }

   public String internalName() {
      return name;
   }

   public Visibility normalize() {
      return this;
   }

   /**
    * Final, so a subclass changes its printed form only by overriding internalName.
    */
   @Override
   public final String toString() {
      return internalName();
   }
}
