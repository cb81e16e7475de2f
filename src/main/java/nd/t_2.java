/*
 * Holds its classifier as a plain Object; a0_2 passes an r_2 here.
 */
package nd;

/** A Java class type read by reflection: b its classifier. */
public final class t_2 implements wd.i_2 {
   public final Object b;

   public t_2(Object classifier) {
      this.b = classifier;
   }
}
