/*
 * Static factory: wraps the context, the Java annotation and the flag into a td.f_2 and returns it
 * as an id.c_2.
 */
package qd;

/** Maps a Java annotation to an annotation descriptor, resolved lazily in the context. */
public final class c_2 {
   private c_2() {
   }

   public static id.c_2 b(javascope.ResolverContext context, wd.a_2 annotation, boolean freshlySupported) {
      return new td.f_2(context, annotation, freshlySupported);
   }
}
