/*
 * Holds one parameter type, either a Class or a t_2, as a0_2 builds it.
 */
package nd;

/** A Java method's value parameter: a its type. */
public final class h0_2 {
   public final Object a;

   public h0_2(Object type) {
      this.a = type;
   }
}
