/*
 * Wraps a Class and gives its fully qualified name by way of d_2's class id; fqName only forwards
 * to f.
 */
package nd;

import names.PackagePath;

/** A Java class read by reflection. */
public final class r_2 implements wd.g_2 {
   public final Class<?> a;

   public r_2(Class<?> klass) {
      this.a = klass;
   }

   public PackagePath f() {
      return d_2.a(a).asSingleFqName();
   }

   @Override
   public PackagePath fqName() {
      return f();
   }
}
