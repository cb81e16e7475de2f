/*
 * A shared constant built once, when the class loads; the class cannot be instantiated.
 */
package xd;

/** Predefined qualifiers: b not platform (not null). */
public final class i_2 {
   public static final qualifiers.TypeQualifiers b = new qualifiers.TypeQualifiers("NOT_NULL", null);

   private i_2() {
   }
}
