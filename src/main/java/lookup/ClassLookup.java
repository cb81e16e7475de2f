/*
 * Its one static helper builds an sd.c_2 for the given field in the given context, always passing
 * false as the third argument.
 */
package lookup;

/** What a binary class finder found; also the lazy annotations of a Java field. */
public abstract class ClassLookup {
   public static sd.c_2 annotationsOf(javascope.ResolverContext context, javamodel.JavaFieldElement field) {
      return new sd.c_2(context, field, false);
   }
}
