/*
 * Strips a dotted prefix by whole segments only, so prefix a turns a itself into PackagePath.ROOT
 * but leaves ab.c whole because it lacks "a."; the name also comes back unchanged whenever
 * prefix.d() is true.
 */
package u6;

import names.PackagePath;

/** The tail of a name after a prefix: a.b.c after a is b.c; a name not under the prefix stays whole. */
public final class e_2 {
   private e_2() {
   }

   public static fe.c_2 T(fe.c_2 name, fe.c_2 prefix) {
      String full = name.b();
      String start = prefix.b();
      if (prefix.d() || !(full.equals(start) || full.startsWith(start + "."))) {
         return name;
      }
      return full.equals(start) ? PackagePath.ROOT : new PackagePath(full.substring(start.length() + 1));
   }
}
