/*
 * Holds its property in a final field set by the constructor.
 */
package reflection;

/** The getter of a ZeroArgProperty. */
public final class ZeroArgGetter {
   public final ZeroArgProperty property;

   public ZeroArgGetter(ZeroArgProperty property) {
      this.property = property;
   }
}
