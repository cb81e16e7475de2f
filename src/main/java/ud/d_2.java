/*
 * The constructor is package-private, so code outside ud gets instances only from g or c_2.a; both
 * fields are final.
 */
package ud;

/** A type projection for a type parameter: its bound type, or a star projection when the type is null. */
public final class d_2 {
   public final hd.y0_2 parameter;
   public final we.x_2 type;

   d_2(hd.y0_2 parameter, we.x_2 type) {
      this.parameter = parameter;
      this.type = type;
   }

   public static d_2 g(hd.y0_2 parameter, a_2 attributes, we.x_2 bound) {
      return new d_2(parameter, bound);
   }
}
