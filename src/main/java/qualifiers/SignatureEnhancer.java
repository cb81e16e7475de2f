/*
 * Immutable pair of the strictness flag and the resolver context, both fixed when it is built.
 */
package qualifiers;

/** Enhances Java signatures: strict mode and the resolver context. */
public final class SignatureEnhancer {
   public final boolean strict;
   public final javascope.ResolverContext context;

   public SignatureEnhancer(boolean strict, javascope.ResolverContext context) {
      this.strict = strict;
      this.context = context;
   }
}
