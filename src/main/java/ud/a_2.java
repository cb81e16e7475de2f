/*
 * Holds three final erasure attributes and never changes them: b builds a new instance that shares
 * this one's visited set object, so anything added to the set through one instance is visible
 * through the other.
 */
package ud;

import java.util.Set;

/** Attributes of a type erasure: flexibility, the type parameters visited (d) and the default type (e). */
public final class a_2 {
   public final int flexibility;
   public final Set<hd.y0_2> d;
   public final we.x_2 e;

   public a_2(int flexibility, Set<hd.y0_2> visited, we.x_2 defaultType) {
      this.flexibility = flexibility;
      this.d = visited;
      this.e = defaultType;
   }

   /** The same attributes with another flexibility. */
   public a_2 b(int flexibility) {
      return new a_2(flexibility, d, e);
   }

   /** A copy with the visited type parameters replaced; a null default type keeps the old one. */
   public static a_2 a(a_2 attributes, int flexibility, Set<hd.y0_2> visited, we.x_2 defaultType, int defaults) {
      return new a_2(attributes.flexibility, visited, defaultType != null ? defaultType : attributes.e);
   }
}
