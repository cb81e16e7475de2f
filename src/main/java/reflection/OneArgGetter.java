/*
 * Holds the property it reads, final and set in the constructor.
 */
package reflection;

/** The getter of a OneArgProperty. */
public final class OneArgGetter {
   public final OneArgProperty property;

   public OneArgGetter(OneArgProperty property) {
      this.property = property;
   }
}
