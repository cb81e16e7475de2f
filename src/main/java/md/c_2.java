/*
 * Stores the reflected Class in a single final field.
 */
package md;

/** A Kotlin class read by reflection: a the class. */
public final class c_2 implements yd.a0_2 {
   public final Class<?> a;

   public c_2(Class<?> klass) {
      this.a = klass;
   }
}
