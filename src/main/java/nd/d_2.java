/*
 * Static helpers that build a class id and a JVM descriptor from a reflected Class.
 */
package nd;

import names.ClassIdentifier;
import names.Identifier;
import names.PackagePath;

/** A class's class id and its JVM descriptor. */
public final class d_2 {
   private d_2() {
   }

   public static ClassIdentifier a(Class<?> klass) {
      Class<?> outer = klass.getDeclaringClass();
      if (outer != null) {
         // Recursion reaches the outermost class first, then appends each simple name, so a nested
         // class's id is its outer class's id plus its own name.
         return a(outer).nested(Identifier.identifier(klass.getSimpleName()));
      }
      PackagePath fqName = new PackagePath(klass.getName());
      return new ClassIdentifier(fqName.parent(), fqName.shortName());
   }

   public static String b(Class<?> klass) {
      // void cannot be an array component, so its descriptor is returned directly.
      if (klass == void.class) {
         return "V";
      }
      // An empty array of the class is made and the leading '[' of its class name is dropped: int
      // gives [I, so I; String gives [Ljava.lang.String;, so Ljava/lang/String;.
      return java.lang.reflect.Array.newInstance(klass, 0).getClass().getName().substring(1).replace('.', '/');
   }
}
