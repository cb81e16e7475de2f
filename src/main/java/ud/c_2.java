/*
 * Builds the projection with a null type, which d_2 reads as a star projection.
 */
package ud;

/** The star projection of a type parameter. */
public final class c_2 {
   private c_2() {
   }

   public static d_2 a(hd.y0_2 parameter, a_2 attributes) {
      return new d_2(parameter, null);
   }
}
