/*
 * Holds the four values a Java type parameter is read with, all final and set once; index is kept
 * as given, with no range check against the owner's parameters.
 */
package td;

/** A type parameter read from Java: context, Java type parameter, index and owner. */
public final class g0_2 {
   public final javascope.ResolverContext context;
   public final nd.g0_2 javaTypeParameter;
   public final int index;
   public final Object containingDeclaration;

   public g0_2(javascope.ResolverContext context, nd.g0_2 javaTypeParameter, int index, Object containingDeclaration) {
      this.context = context;
      this.javaTypeParameter = javaTypeParameter;
      this.index = index;
      this.containingDeclaration = containingDeclaration;
   }
}
