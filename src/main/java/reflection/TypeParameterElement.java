/*
 * Wraps one type parameter descriptor, an hd.y0_2 set once.
 */
package reflection;

/** A reflected type parameter (KTypeParameterImpl). */
public final class TypeParameterElement {
   public final hd.y0_2 descriptor;

   public TypeParameterElement(hd.y0_2 descriptor) {
      this.descriptor = descriptor;
   }
}
